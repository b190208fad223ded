package com.vallenix.android.business.common.api

import unnamed.f01

@f01(generateAdapter = true)
data class NickName(
    val nickName: String
)
