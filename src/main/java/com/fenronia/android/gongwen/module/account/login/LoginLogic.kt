/*
 * Shared login helpers. syncUserInfoAfterLogin fetches the current user on an IO thread, stores it
 * on the main thread, runs the caller's callback, and can restart the task at home.
 * toLoginFinishBefore opens the login router from the top activity. Once the login page broadcasts
 * "login.page.started", it finishes every activity that was open before the jump.
 */
package com.fenronia.android.gongwen.module.account.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.fenronia.android.gongwen.common.user.GongwenUser
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.UserManager

object LoginLogic {
    /**
     * Screens treated as already being a login page; when one is on top, toLoginFinishBefore does
     * nothing.
     */
    val loginActivityClasses: List<Class<out Activity?>?> = Arrays.asList(
        VerificationLoginActivity::class.java, LoginAuthActivity::class.java, AuthWebVeiwActivity::class.java
    )

    fun syncUserInfoAfterLogin(finishActivity: Boolean, loginSuccessConsumer: () -> Unit) {
        UserInfoApi.getUserInfoApi().getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseRspObserver<GongwenUser>() {
                override fun onSuccessData(data: GongwenUser) {
                    UserManager.updateUser(data, true)
                    loginSuccessConsumer()
                    if (finishActivity) {
                        // CLEAR_TASK with NEW_TASK empties the back stack, and NEW_TASK is also
                        // required because the application context is not an activity.
                        Router.getInstance().open(
                            Utils.getApp(),
                            "/home",
                            0,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                }
            })
    }

    fun toLoginFinishBefore() {
        val top: Activity? = ActivityUtils.getTopActivity()
        // top!! throws when no activity is on the stack.
        if (loginActivityClasses.contains(top!!.javaClass)) {
            return
        }
        if (top is FbActivity) {
            // The loading dialog is posted to the UI thread because callers may not be on it.
            ThreadUtils.runOnUiThread { showLoadingDialog(top) }
        }

        // This list is captured before the login page opens, so the login page is not in it and
        // survives the finishing loop.
        val activityList: List<Activity?>? = ActivityUtils.getActivityList()
        // 登录页启动后，关闭跳转前已打开的页面
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                // The receiver unregisters itself on the first broadcast, so the cleanup happens
                // once per call.
                LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(this)
                for (activity in activityList!!) activity!!.finish()
            }
        }, IntentFilter("login.page.started"))

        Router.getInstance().open(top, "/login/router")
    }

    private fun showLoadingDialog(activity: Activity) {
        val fbActivity = activity as FbActivity
        fbActivity.dialogManager.showLoading(activity, "")
    }
}
