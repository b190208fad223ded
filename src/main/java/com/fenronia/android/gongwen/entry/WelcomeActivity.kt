/*
 * Decides at launch whether to ask for privacy consent or route straight on by login state.
 * onCreate shows the consent dialog only when consent is missing and the dialog has not already
 * been marked shown. Otherwise routeByLoginState sends the user home, refreshes the user first and
 * then goes home, or opens the login router. The dialog's callback runs the same routing after
 * accept or decline. The activity finishes itself on reaching home or when the
 * "login.page.started" broadcast arrives.
 */
package com.fenronia.android.gongwen.entry

import android.os.Bundle
import com.fenronia.android.gongwen.R
import com.fenronia.android.gongwen.UniApplication
import com.fenronia.android.gongwen.common.user.GongwenUser
import com.fenronia.android.gongwen.module.account.login.UserInfoApi
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.Route
import unnamed.AppCache
import unnamed.Analytics
import unnamed.BroadcastReceiverMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.EventTracker
import unnamed.PrivacyDialog
import unnamed.PrivacyStore
import unnamed.Router
import unnamed.SessionManager
import unnamed.StatusBarUtil
import unnamed.UserManager

/**
 * 启动页：处理隐私政策授权，并按登录状态跳转。
 */
@Route("/welcome")
class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gongwen_welcome_activity)
        val privacyAgreed = PrivacyStore.isAgreed()
        // If consent was never given but the dialog was shown before, this check fails and routing
        // still runs, without the startup tracking below.
        if (!privacyAgreed && !PrivacyDialog.isShown()) {
            showPrivacyDialog()
            return
        }
        routeByLoginState()
        // Startup is tracked only with stored consent, so a launch that skips a previously shown
        // dialog is not counted.
        if (privacyAgreed) {
            Analytics.trackStartup(0)
        }
    }

    fun routeByLoginState() {
        when {
            // 已登录：刷新用户信息后进入首页
            UserManager.isLoggedIn() -> fetchUserInfoAndGoHome()
            // 有已保存的用户：直接进入首页
            UserManager.hasSavedUser() -> {
                Router.getInstance().open(this, "/home")
                finish()
            }
            // 其余情况：进入登录页
            else -> {
                // This branch does not finish the activity; the loading stays up until the
                // "login.page.started" broadcast finishes it.
                dialogManager.showLoading(getHostActivity(), "")
                Router.getInstance().open(this, "/login/router")
            }
        }
    }

    fun fetchUserInfoAndGoHome() {
        UserInfoApi.getUserInfoApi().getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseRspObserver<GongwenUser>() {
                override fun onSuccessData(data: GongwenUser) {
                    UserManager.updateUser(data)
                    Router.getInstance().open(getHostActivity(), "/home")
                    getHostActivity().finish()
                }

                // A failed refresh still goes home, keeping whatever user data was already stored.
                override fun handleError(since: Int, error: Throwable) {
                    super.handleError(since, error)
                    Router.getInstance().open(getHostActivity(), "/home")
                    getHostActivity().finish()
                }
            })
    }

    /**
     * Cookies, session callback and cache are cleared before the dialog appears, so nothing from
     * an earlier session carries into the consent choice.
     */
    fun showPrivacyDialog() {
        // 用户同意隐私政策前，先清除已有的 Cookie、会话回调与缓存
        PersistentCookieStore.getInstance().clearCookies()
        SessionManager.instance().setCallback(null)
        AppCache.clear()

        // Accepting runs the deferred application setup. Declining clears the user, so the routing
        // below falls through to the login router.
        val dialog = PrivacyDialog(this, dialogManager) { agreePrivacy ->
            if (agreePrivacy) {
                UniApplication.initAfterPrivacy(application)
                EventTracker.get().track("page.welcome.load.end")
            } else {
                UserManager.clear()
            }
            routeByLoginState()
        }
        dialog.show()
        // The dialog is marked shown as soon as it is displayed, so a later launch without consent
        // skips it and routes directly.
        PrivacyDialog.markShown(true)
    }

    /**
     * The login page broadcasts "login.page.started" once it is up, which lets this screen close
     * behind it.
     */
    override fun onCreateBroadcastConfig(): BroadcastReceiverMap {
        return super.onCreateBroadcastConfig()
            .put("login.page.started") { _ -> onLoginPageStarted() }
    }

    private fun onLoginPageStarted() {
        finish()
    }

    override fun applyTitleBarColor() {
        StatusBarUtil.setTransparent(window)
    }

    companion object
}
