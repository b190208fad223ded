package com.fenronia.android.gongwen.module.account.login

import com.fenronia.android.gongwen.common.user.GongwenUser
import com.vallenix.android.retrofit.data.BaseRsp

import unnamed.ApiManager
import unnamed.HostConfig
import unnamed.UrlConfig
import unnamed.bv2
import unnamed.rl0

interface UserInfoApi {
    @rl0("/android/users/current")
    fun getCurrentUser(): bv2<BaseRsp<GongwenUser>>

    companion object UserInfoApiProvider {

        fun getUserInfoApi(): UserInfoApi {
            val str = UrlConfig.getUrlPrefix() + "api." + HostConfig.domain
            return ApiManager.getInstance().getApi(str, UserInfoApi::class.java)
        }
    }
}
