/*
 * Handles the "/login/router" and "/login" routes by choosing between carrier one-tap login and
 * the verification-code login screen. When SDK identity info is present and the context resolves
 * to an FbActivity, it shows a loading dialog, configures the auth page and its custom layout, and
 * asks the SDK for a login token. The token listener either sends the token to the login API,
 * reacts to the page being shown, or closes the page and falls back to verification-code login.
 * The `toHome` flag travels unchanged to every follow-up screen and to the post-login user sync.
 */
package com.fenronia.android.gongwen.module.account.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.fenronia.android.gongwen.module.account.R
import com.fenronia.android.gongwen.module.account.databinding.GongwenLoginQuickBgBinding
import com.fenronia.android.gongwen.module.account.login.bean.LoginRequestBean
import com.fenronia.android.gongwen.module.account.login.bean.LoginResult
import com.fenronia.android.gongwen.module.account.login.wechat.WeChatLoginUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.common.FbRuntime
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import unnamed.AuthInfoProvider
import unnamed.BackDialog
import unnamed.EventTracker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.PrivacyUrls
import unnamed.RegistrationReporter
import unnamed.Router
import unnamed.RouteCallback
import unnamed.RouteHandler
import unnamed.RouteLauncher
import unnamed.RouteRequest
import unnamed.UserManager

/**
 * 快速登录路由处理器
 * 使用阿里云一键登录 SDK
 */
@Route(value = ["/login/router", "/login"], priority = 1)
class QuickLoginRouter : RouteHandler {

    /**
     * Filled from the route request parameters; stays true when the request does not supply it.
     * Read later inside callbacks and passed to the view delegate, so it must be set before
     * `handle` runs.
     */
    @RequestParam
    var toHome = true

    override fun handle(
        context: Context,
        routeLauncher: RouteLauncher?,
        routeRequest: RouteRequest?,
        bundle: Bundle?,
        callback: RouteCallback?
    ): Boolean {
        // 检查 SDK 身份信息是否可用
        val sdkInfo = AuthInfoProvider.getSdkInfo()
        // A null, empty or whitespace-only value skips the one-tap flow. Returning true tells the
        // router the request was handled.
        if (sdkInfo == null || StringUtils.isSpace(sdkInfo)) {
            // 无可用身份信息，直接跳转验证码登录
            VerificationLoginActivity.launch(context, false, toHome, true)
            return true
        }

        val activity = ActivityUtils.getActivityByContext(context)
        // If the context does not map to an FbActivity, nothing is shown, and returning false
        // leaves the request unhandled for the router.
        if (activity !is FbActivity) {
            return false
        }

        // 在主线程中显示 Loading 并启动一键登录
        activity.runOnUiThread {
            // This loading dialog is dismissed at the start of both token callbacks, so it stays
            // up only until the SDK answers.
            activity.getDialogManager().showLoading(activity, "")
            initAndStartAuthPage(activity)
        }
        return true
    }

    /**
     * 初始化并启动阿里云授权页面
     * @param activity FbActivity 实例
     */
    private fun initAndStartAuthPage(activity: FbActivity) {
        // 获取 PhoneNumberAuthHelper 实例
        val phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, null)

        // 设置 SDK 身份信息
        phoneNumberAuthHelper.setAuthSDKInfo(AuthInfoProvider.getSdkInfo())

        // 配置授权页 UI
        configureAuthUi(activity, phoneNumberAuthHelper)

        // 设置 UI 点击监听器
        phoneNumberAuthHelper.setUIClickListener { code, context, jsonString ->
            // 处理用户点击事件
            handleUiClick(phoneNumberAuthHelper, code, context, jsonString)
        }

        // 设置 Token 获取回调
        phoneNumberAuthHelper.setAuthListener(object : TokenResultListener {
            // If the JSON cannot be parsed, `tokenRet` is null and the code falls through to the
            // fallback below. The three listed codes return early, which leaves the auth page open
            // without launching verification login. `handleUiClick` treats those same codes by
            // showing the back dialog.
            override fun onTokenFailed(s: String?) {
                activity.getDialogManager().dismissCurrent()
                val tokenRet = try {
                    TokenRet.fromJson(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val code = tokenRet?.code
                if (code != null) {
                    when (code) {
                        "700000" -> {
                            return
                        }
                        "700010", "700011" -> {
                            return
                        }
                    }
                }
                // The auth page is closed before the verification-code screen opens, so the two
                // pages do not stack.
                phoneNumberAuthHelper.quitLoginPage()
                VerificationLoginActivity.launch(activity, false, toHome, true)
            }

            // Only the two literal codes are acted on. Any other code, or JSON that fails to
            // parse, only dismisses the loading dialog.
            override fun onTokenSuccess(s: String?) {
                activity.getDialogManager().dismissCurrent()
                val tokenRet = try {
                    TokenRet.fromJson(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val code = tokenRet?.code
                if (code == "600000") {
                    // 获取 Token 成功，显示 Loading 并请求登录
                    activity.getDialogManager().showLoading(activity, "")
                    // `tokenRet` cannot be null in this branch, because its code was just compared
                    // equal to a non-null literal.
                    val loginToken: String = tokenRet!!.token
                    requestQuickLogin(phoneNumberAuthHelper, loginToken)
                } else if (code == "600001") {
                    // 授权页已唤起，通知页面启动并监听登录广播
                    FbRuntime.getInstance().sendBroadcastAction("login.page.started")
                    // A new receiver is registered each time this branch runs. It closes the auth
                    // page on the first "action.account.login" broadcast and then unregisters
                    // itself.
                    LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            // 收到登录广播后关闭授权页
                            phoneNumberAuthHelper.quitLoginPage()
                            LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(this)
                        }
                    }, IntentFilter("action.account.login"))
                    EventTracker.get().param("element_content", "一键登录").track("bmgw_login_exposure")
                }
            }
        })

        // Starts the token request. Results arrive through the listener set above, so the listener
        // and UI config must be in place before this call.
        phoneNumberAuthHelper.getLoginToken(activity, 2000)
    }

    /**
     * 配置阿里云授权页 UI
     */
    private fun configureAuthUi(activity: Activity, phoneNumberAuthHelper: PhoneNumberAuthHelper) {
        // Screen height in pixels is converted to dp, and 40% of it anchors the vertical layout.
        // For example, 2400 px at density 3 gives 800 dp, so logoTop is 320, the slogan sits at
        // 366, the button at 432 and the privacy text at 508.
        val dm = ScreenUtils.getScreenHeight()
        val top = SizeUtils.px2dp(dm.toFloat())
        val logoWidth = 289
        val logoHeight = 48
        val logoTop = (top * 0.4).toInt()  // phoneNumberTopY

        // 注册授权页自定义布局
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        // Earlier registrations are removed first, so calling this again does not add the custom
        // layout twice.
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.gongwen_login_quick_bg, QuickLoginViewDelegate(toHome, phoneNumberAuthHelper)
                )
                .build()
        )

        // 配置授权页 UI
        val builder = AuthUIConfig.Builder()
            .setNavReturnHidden(true)
            .setNavHidden(true)
            .setBottomNavColor(Color.TRANSPARENT)
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setLightColor(true)

            // 手机号
            .setNumberColor(ColorUtils.getColor(R.color.gongwen_text))
            .setNumberSizeDp(34)
            .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .useNumberFontAndPath(true, "gongwen_login_number_bold.ttf")
            .setNumFieldOffsetY(logoTop)

            // slogan
            .setSloganHidden(false)
            .setSloganTextSizeDp(12)
            .setSloganTextColor(ColorUtils.getColor(R.color.gongwen_hint_1))
            .setSloganOffsetY(logoTop + 46)

        // 运营商名称
        val operatorName = when (phoneNumberAuthHelper.currentCarrierName) {
            "CTCC" -> "中国电信"
            "CUCC" -> "中国联通"
            "CMCC" -> "中国移动"
            else -> "阿里云"
        }

        // The slogan names the carrier mapped above, and any carrier code not listed uses the
        // default name. `logoWidth` sets the login button width, while `logoHeight` goes to the
        // logo setter even though the logo is hidden further down.
        builder
            .setSloganText("${operatorName}提供认证服务")

            // 一键登录按钮
            .setLogBtnWidth(logoWidth)
            .setLogoHeight(logoHeight)
            .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(Color.parseColor("#F5F7FA"))
            .setLogBtnBackgroundPath("gongwen_login_quick_login_btn_bg")
            .setLogBtnOffsetY(logoTop + 112)
            .setLogBtnTypeface(Typeface.DEFAULT_BOLD)
            .setLogBtnToastHidden(false)

            // 隐私条款
            .setPrivacyBefore("我已阅读并同意")
            .setAppPrivacyOne("用户协议", PrivacyUrls.getUserAgreementUrl())
            .setAppPrivacyTwo("隐私政策", PrivacyUrls.getPrivacyPolicyUrl())
            .setAppPrivacyColor(ColorUtils.getColor(R.color.gongwen_hint_2), ColorUtils.getColor(R.color.gongwen_main))
            .setPrivacyTextSizeDp(12)
            .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)

            .setPrivacyOffsetY(logoTop + 188)
            .setProtocolGravity(Gravity.CENTER_HORIZONTAL)
            .setPrivacyMargin(84)

            // 协议选择按钮
            .setCheckboxHidden(false)
            .setCheckBoxMarginTop(3)
            .setCheckBoxWidth(12)
            .setCheckBoxHeight(12)
            .setCheckedImgPath("gongwen_check_box_checked")
            .setUncheckedImgPath("gongwen_check_box_unchecked")
            .setLogoHidden(true)
            .setSwitchAccHidden(true)
            .setWebViewStatusBarColor(Color.TRANSPARENT)
            .setWebNavColor(Color.WHITE)
            .setWebNavTextColor(Color.BLACK)
            .setWebNavReturnImgPath("title_bar_back")
            .setWebNavTextSizeDp(20)

        // The config is built only after every builder call, so the carrier-dependent slogan is
        // included.
        val authUIConfig = builder.create()
        phoneNumberAuthHelper.setAuthUIConfig(authUIConfig)

        // 授权页的返回与取消由应用自行处理
        phoneNumberAuthHelper.userControlAuthPageCancel()

        // 设置授权页全屏支持横屏
        phoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)

        // 单选框勾选区域可点击区域扩大
        phoneNumberAuthHelper.expandAuthPageCheckedScope(true)
    }

    /**
     * 发送一键登录请求
     */
    private fun requestQuickLogin(phoneNumberAuthHelper: PhoneNumberAuthHelper, token: String?) {
        val loginRequestBean = LoginRequestBean(null, token, 2)
        LoginApi.api().login(loginRequestBean).subscribe(object : BaseRspObserver<LoginResult>() {
            // The error message, if any, is appended to the toast. The auth page is not closed, so
            // the user can try again from it.
            override fun handleError(code: Int, e: Throwable?) {
                ToastUtils.showShort("一键登录失败，请重试" + (e?.message ?: ""))
                dismissLoading()
            }

            override fun onSuccessData(data: LoginResult) {
                ToastUtils.showShort("登录成功")
                dismissLoading()
                // Registration is reported only for newly created accounts. The report runs inside
                // the sync callback, so it comes after user info has been synced.
                LoginLogic.syncUserInfoAfterLogin(toHome) {
                    if (data.isNewCreate) {
                        RegistrationReporter.report(1)
                    }
                }
                // The auth page is closed right after the sync starts, without waiting for the
                // sync callback.
                phoneNumberAuthHelper.quitLoginPage()
            }
        })
    }

    companion object {
        /**
         * 处理 UI 点击事件
         */
        private fun handleUiClick(phoneNumberAuthHelper: PhoneNumberAuthHelper, code: String?, context: Context?, jsonString: String?) {
            // Only these three codes open the back dialog, and every other click code is ignored.
            // They match the codes that `onTokenFailed` returns early on.
            if (code != null) {
                when (code) {
                    "700000", "700010", "700011" -> {
                        showBackDialog(phoneNumberAuthHelper)
                    }
                }
            }
        }

        /**
         * 关闭 Loading 对话框
         */
        private fun dismissLoading() {
            // Dismisses the dialog on whichever activity the runtime reports now, which may differ
            // from the one that showed it. It does nothing if there is no such activity.
            val runtime = FbRuntime.getInstance()
            val activity = runtime.getActivity()
            if (activity != null) {
                activity.getDialogManager().dismissCurrent()
            }
        }

        /**
         * 显示返回对话框
         */
        private fun showBackDialog(phoneNumberAuthHelper: PhoneNumberAuthHelper) {
            // Without a top activity, no dialog appears and the auth page stays open.
            val currActivity: Activity? = ActivityUtils.getTopActivity()
            if (currActivity == null) return
            // The confirm action closes the auth page and the loading dialog. If no user is logged
            // in, it clears login state and routes to "/home", using the application context when
            // no activity is available.
            BackDialog(currActivity) {
                phoneNumberAuthHelper.quitLoginPage()
                QuickLoginRouter.dismissLoading()
                if (!UserManager.isLoggedIn()) {
                    UserManager.logout()
                    val activity = FbRuntime.getInstance().getActivity()
                    Router.getInstance().open(activity ?: Utils.getApp(), "/home")
                }
            }.show()
        }
    }

    /**
     * 快速登录自定义 View 代理类
     * 处理一键登录授权页 UI 的点击事件
     */
    class QuickLoginViewDelegate(
        private val toHome: Boolean,
        private val authHelper: PhoneNumberAuthHelper
    ) : AbstractPnsViewDelegate() {

        /**
         * Runs when the SDK inflates the registered custom layout. Clicks here bypass the SDK's
         * own UI click listener.
         */
        override fun onViewCreated(view: View) {
            // 使用 ViewBinding 获取视图引用
            val viewBinding = GongwenLoginQuickBgBinding.bind(view)

            // 关闭按钮点击事件
            viewBinding.close.setOnClickListener { view ->
                showBackDialog(authHelper)
            }

            // 验证码登录按钮点击事件
            viewBinding.veriCodeLogin.setOnClickListener { view ->
                val context: Context = view.context
                // This call passes true as the first argument, while the router's fallback calls
                // pass false. The auth page is not closed here.
                VerificationLoginActivity.launch(context, true, toHome, false)
            }

            // 微信登录按钮点击事件
            viewBinding.wechatLogin.setOnClickListener { view ->
                if (!authHelper.queryCheckBoxIsChecked()) {
                    // WeChat login is blocked until the SDK's agreement checkbox is checked, so
                    // this button follows the same consent rule as the one-tap button.
                    ToastUtils.showShort("请同意相关协议")
                    return@setOnClickListener
                }
                val context: Context = view.context
                WeChatLoginUtils.requestWeChatLogin(context, toHome)
            }
        }
    }
}
