package com.fenronia.android.gongwen.module.account.login.bean

import unnamed.f01

@f01(generateAdapter = true)
class LoginResult(val loginResultType: Int) {

    val isNewCreate: Boolean get() = loginResultType == 2
}
