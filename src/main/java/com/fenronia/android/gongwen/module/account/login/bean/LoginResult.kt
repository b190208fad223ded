/*
 * Login response; isNewCreate is true only when loginResultType equals 2.
 */
package com.fenronia.android.gongwen.module.account.login.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginResult(val loginResultType: Int) {

    val isNewCreate: Boolean get() = loginResultType == 2
}
