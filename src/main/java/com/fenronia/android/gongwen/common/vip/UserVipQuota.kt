/*
 * Holds a user's VIP state and a list of per-type quota entries, which Moshi maps to and from JSON
 * through generated adapters.
 */
package com.fenronia.android.gongwen.common.vip

import com.squareup.moshi.JsonClass

/**
 * VIP 权益信息
 */
@JsonClass(generateAdapter = true)
class UserVipQuota(
    // 是否试用
    val trial: Boolean,
    // 到期时间
    val expireTime: Long,
    // 是否过期
    val expired: Boolean,
    // 用户id
    val userId: Long,
    // VIP权益
    val quotas: List<Quota>
) {

    /**
     * Holds one quota entry. Its expireTime is separate from the parent's expireTime.
     */
    @JsonClass(generateAdapter = true)
    class Quota(

        // 权益类型
        val type: Int,

        // 权益名称
        val typeName: String?,

        // 次数
        val count: Int,

        // 次数单位
        val unit: String?,

        // 到期时间
        val expireTime: Long,

        // 是否无限次数
        val infinite: Boolean,

        // icon
        val icon: String?
    )

    /**
     * These constants are the values to compare with Quota.type. No constants for 3 or 4 are
     * defined here.
     */
    companion object {
        const val QUOTA_TYPE_SHENGCHENG = 1    // 公文生成
        const val QUOTA_TYPE_MUBAN = 2         // 模板
        const val QUOTA_TYPE_JIAODUI = 5       // 公文校对
        const val QUOTA_TYPE_WENKU = 6       // 文库版
        const val QUOTA_TYPE_ZHANBAN = 7       // 展板生成
        const val QUOTA_TYPE_JINJU = 8
    }
}
