/*
 * Login request body holding the account, the token and an integer login type.
 */
package com.fenronia.android.gongwen.module.account.login.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginRequestBean(val account: String?, val token: String?, val type: Int)
