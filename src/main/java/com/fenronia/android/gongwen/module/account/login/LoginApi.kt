package com.fenronia.android.gongwen.module.account.login

import com.fenronia.android.gongwen.module.account.login.bean.LoginRequestBean
import com.fenronia.android.gongwen.module.account.login.bean.LoginResult
import com.vallenix.android.business.upgrade.VersionInfo
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.ApiCall
import unnamed.ApiFactory
import unnamed.ApiHost
import unnamed.ApiStream
import unnamed.Body
import unnamed.Field
import unnamed.Get
import unnamed.Post
import unnamed.ServerConfig

interface LoginApi {
  companion object {
    fun api(): LoginApi {
      val apiRoot =  ApiHost.prefix() + "domesticuser." + ServerConfig.domain
      return ApiFactory.getInstance().getApi(apiRoot, LoginApi::class.java)
    }
  }

  @Post("/domestic/wechat/login")
  fun wechatLogin(
    @Field("code") authCode: String?,
  ): ApiCall<BaseRsp<LoginResult>>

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
