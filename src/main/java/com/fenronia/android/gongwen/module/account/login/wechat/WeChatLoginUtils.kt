/*
 * Runs WeChat sign-in. requestWeChatLogin fetches the app's WeChat config, stores a fresh random
 * state and sends an auth request. handleWeChatResp later accepts only a SendAuth response
 * carrying that same state and passes its code to loginWithWechatCode, which calls the backend and
 * then syncs user info. Because state and autoLogin are shared between these calls,
 * requestWeChatLogin must run first for any response to match.
 */
package com.fenronia.android.gongwen.module.account.login.wechat

import android.content.Context

import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.fenronia.android.gongwen.common.config.WechatConfig
import com.fenronia.android.gongwen.module.account.login.LoginApi
import com.fenronia.android.gongwen.module.account.login.LoginLogic
import com.fenronia.android.gongwen.module.account.login.bean.LoginResult
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.UUID

import unnamed.RegistrationReporter

object WeChatLoginUtils {

    private var state: String? = null

    /**
     * Holds the close flag from requestWeChatLogin until the backend answers. It is reset to null
     * after either outcome, and a null value is read as true.
     */
    private var autoLogin: Boolean? = true

    fun handleWeChatResp(activity: FbActivity, baseResp: BaseResp): Boolean {
        // Only auth responses carrying the state of our own request are handled
        if (baseResp is SendAuth.Resp && state == baseResp.state) {
            val errCode = baseResp.errCode
            // Only errCode 0 takes the login path, and returning true tells the caller that the
            // response was consumed.
            if (errCode == 0) {
                val code: String = baseResp.code
                loginWithWechatCode(activity, code)
                return true
            }
            // Any other errCode on a matching response shows a toast and falls through to return
            // false; -4 and -2 each get their own message.
            ToastUtils.showShort(
                when (errCode) {
                    -4 -> "用户拒绝"
                    -2 -> "取消登录"
                    else -> "获取微信 token 失败" + baseResp.code
                }
            )
        }
        return false
    }

    fun loginWithWechatCode(activity: FbActivity, code: String) {
        activity.dialogManager.showLoading(activity, "正在登录")

        LoginApi.api().wechatLogin(code).subscribe(object : BaseRspObserver<LoginResult>() {
            override fun handleError(t: Int, e: Throwable?) {
                super.handleError(t, e)
                activity.dialogManager.dismissCurrent()
                activity.finish()
                autoLogin = null
            }

            override fun onSuccessData(data: LoginResult) {
                LoginLogic.syncUserInfoAfterLogin(autoLogin ?: true) {
                    if (data.isNewCreate) {
                        RegistrationReporter.report(1)
                    }
                }
                autoLogin = null
            }
        })
    }

    fun requestWeChatLogin(context: Context, close: Boolean) {
        autoLogin = close
        AppConfigManager.getWechatConfig { config: WechatConfig? ->
            val appId = config?.appId
            // A null config or a blank appId stops here, so state keeps whatever value it had
            // before.
            if (appId == null || appId.isBlank()) {
                ToastUtils.showShort("获取app微信配置失败")
            } else {
                val api = WXAPIFactory.createWXAPI(context, config!!.appId, true)
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // A new UUID for each request replaces the previous state, so responses to earlier
                // requests are ignored.
                state = UUID.randomUUID().toString()
                req.state = state
                api.sendReq(req)
            }
        }
    }
}
