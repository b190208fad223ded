package com.fenronia.android.gongwen.business.pay.vip

import com.squareup.moshi.JsonClass

/**
 * VIP 商品信息对象
 */
@JsonClass(generateAdapter = true)
class VipProduct(

    /**
     * 是否可以购买
     */
    val canBuy: Boolean,

    /**
     * 内容 ID
     */
    val contentId: Long,

    /**
     * 商品 ID
     */
    val id: Long,

    /**
     * 实际支付价格
     */
    val payPrice: Double,

    /**
     * 扩展信息
     *
     * 包含商品的附加信息，如按钮文字、推广图标等
     */
    val payload: Payload?,

    /**
     * 商品原价
     */
    val price: Double,

    /**
     * 配额信息列表
     */
    val quotaBriefs: List<QuotaBrief>?,

    /**
     * 商品状态
     */
    val status: Int,

    /**
     * 商品标题
     */
    val title: String?,

    /**
     * 是否是试用商品
     */
    val trial: Boolean,

    /**
     * 商品类型
     */
    val type: Int
) {

    /**
     * 配额简要信息
     */
    @JsonClass(generateAdapter = true)
    class QuotaBrief(

        /**
         * 是否无限次使用
         */
        val infinite: Boolean,

        /**
         * 配额数量
         */
        val quotaCount: Int,

        /**
         * 配额类型
         */
        val type: Int,

        /**
         * 配额类型名称
         */
        val typeName: String?,

        /**
         * 配额使用单位
         */
        val unit: String?,

        /**
         * 图标
         */
        val icon: String?
    )

    /**
     * 扩展信息
     */
    @JsonClass(generateAdapter = true)
    class Payload(

        /**
         * 按钮文字描述
         */
        val buttonDesc: String?,

        /**
         * 下方促销描述
         */
        val downPromotionDesc: String?,

        /**
         * 新用户标识
         */
        val newUser: Boolean,

        /**
         * 是否是推荐商品
         */
        val recommend: Boolean,

        /**
         * 顶部推广图标
         */
        val topPromotionIcon: String?
    )
}
