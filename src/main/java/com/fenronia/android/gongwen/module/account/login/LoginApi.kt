package com.fenronia.android.gongwen.module.account.login

import com.fenronia.android.gongwen.module.account.login.bean.LoginRequestBean
import com.fenronia.android.gongwen.module.account.login.bean.LoginResult
import com.vallenix.android.business.upgrade.VersionInfo
import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable as ApiCall
import io.reactivex.Observable as ApiStream
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET as Get
import retrofit2.http.POST as Post
import unnamed.ApiFactory
import unnamed.ApiHost

interface LoginApi {
  companion object {
    fun api(): LoginApi {
      val apiRoot =  ApiHost.prefix() + "domesticuser." + ApiHost.domain
      return ApiFactory.getInstance().getApi(apiRoot, LoginApi::class.java)
    }
  }

  @FormUrlEncoded
  @Post("/domestic/wechat/login")
  fun wechatLogin(
    @Field("code") authCode: String?,
  ): ApiCall<BaseRsp<LoginResult>>

  @FormUrlEncoded
  @Post("/domestic/user/sendPhoneCode")
  fun sendPhoneCode(
    @Field("phone") phone: String?,
  ): ApiCall<BaseRsp<Void>>

  @Post("/domestic/user/login")
  fun login(@Body loginRequestBean: LoginRequestBean?): ApiCall<BaseRsp<LoginResult>>

  @Get("/domestic/ignore/app/versions")
  fun getAppVersions(
  ): ApiStream<BaseRsp<VersionInfo>>
}
