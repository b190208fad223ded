/*
 * Moshi-parsed login response holding one required Boolean, newCreate.
 */
package com.fenronia.android.gongwen.module.account.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginResult(
    val newCreate: Boolean
) {

}
