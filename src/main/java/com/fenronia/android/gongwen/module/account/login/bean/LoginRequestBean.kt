package com.fenronia.android.gongwen.module.account.login.bean

import unnamed.f01

@f01(generateAdapter = true)
class LoginRequestBean(val account: String?, val token: String?, val type: Int)
