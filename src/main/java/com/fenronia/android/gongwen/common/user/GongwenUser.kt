/*
 * Holds a user profile that Moshi reads and writes, with computed names to show when the account
 * or nickname is missing.
 */
package com.fenronia.android.gongwen.common.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GongwenUser(
    val id: Long,
    val account: String?,
    val nickName: String?,
    val avatarUrl: String,
    val bindPhone: Boolean,
    val createdTime: Long
) {

    // 账号，如果没有则使用id代替
    val accountNonEmpty: String
        get() = if (account.isNullOrEmpty()) id.toString() else account

    /**
     * The nickname is used if it is not blank, then a non-blank account, then the id. For example,
     * nickName " ", account "" and id 42 give "42". Unlike accountNonEmpty, an account of only
     * spaces is skipped here.
     */
    val showName : String
    get() = when {
            nickName.isNullOrBlank() ->
                (account
                    ?.takeIf { it.isNotBlank() }
                    ?: id.toString())
            else -> nickName
        }
}
