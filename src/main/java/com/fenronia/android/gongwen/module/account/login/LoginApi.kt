/*
 * Declares the Retrofit endpoints for the account login flow, plus a companion factory that builds
 * a client for them. Every call returns an RxJava Observable of a BaseRsp wrapper, so callers
 * subscribe and unwrap the payload.
 */
package com.fenronia.android.gongwen.module.account.login

import com.fenronia.android.gongwen.module.account.login.bean.LoginRequestBean
import com.fenronia.android.gongwen.module.account.login.bean.LoginResult
import com.vallenix.android.business.upgrade.VersionInfo
import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import unnamed.ApiFactory
import unnamed.ApiHost

interface LoginApi {
  companion object {
    fun api(): LoginApi {
      // The root is rebuilt on each call from ApiHost's prefix, the fixed "domesticuser." segment
      // and ApiHost's domain.
      val apiRoot =  ApiHost.prefix() + "domesticuser." + ApiHost.domain
      return ApiFactory.getInstance().getApi(apiRoot, LoginApi::class.java)
    }
  }

  @FormUrlEncoded
  @POST("/domestic/wechat/login")
  fun wechatLogin(
    @Field("code") authCode: String?,
  ): Observable<BaseRsp<LoginResult>>

  @FormUrlEncoded
  @POST("/domestic/user/sendPhoneCode")
  fun sendPhoneCode(
    @Field("phone") phone: String?,
  ): Observable<BaseRsp<Void>>

  /**
   * Unlike the two form-encoded calls above, this sends the request bean as the body.
   */
  @POST("/domestic/user/login")
  fun login(@Body loginRequestBean: LoginRequestBean?): Observable<BaseRsp<LoginResult>>

  @GET("/domestic/ignore/app/versions")
  fun getAppVersions(
  ): Observable<BaseRsp<VersionInfo>>
}
