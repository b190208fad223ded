/*
 * Declares a Retrofit GET for the current user as a Single of BaseRsp, with a companion that
 * builds the interface against the api host.
 */
package com.fenronia.android.gongwen.module.account.login

import com.fenronia.android.gongwen.common.user.GongwenUser
import com.vallenix.android.retrofit.data.BaseRsp

import io.reactivex.Single
import retrofit2.http.GET
import unnamed.ApiFactory
import unnamed.ApiHost

interface UserInfoApi {
    @GET("/android/users/current")
    fun getCurrentUser(): Single<BaseRsp<GongwenUser>>

    companion object UserInfoApiProvider {

        fun getUserInfoApi(): UserInfoApi {
            // The host is the ApiHost prefix, then "api.", then the ApiHost domain.
            val str = ApiHost.prefix() + "api." + ApiHost.domain
            return ApiFactory.getInstance().getApi(str, UserInfoApi::class.java)
        }
    }
}
