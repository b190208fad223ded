package com.fenronia.android.gongwen.module.account.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.a
import com.blankj.utilcode.util.g
import com.fenronia.android.gongwen.common.user.GongwenUser
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.reactivex.schedulers.Schedulers as IoScheduler
import unnamed.ListUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.MainThread
import unnamed.Router
import io.reactivex.android.schedulers.AndroidSchedulers as ThreadScheduler
import unnamed.UserManager

object LoginLogic {
    val loginActivityClasses: List<Class<out Activity?>?> = ListUtils.asList(
        VerificationLoginActivity::class.java, LoginAuthActivity::class.java, AuthWebVeiwActivity::class.java
    )

    fun syncUserInfoAfterLogin(finishActivity: Boolean, loginSuccessConsumer: () -> Unit) {
        UserInfoApi.getCurrentUser().fetchUser()
            .subscribeOn(IoScheduler.io())
            .observeOn(ThreadScheduler.mainThread())
            .subscribe(object : BaseRspObserver<GongwenUser>() {
                override fun onSuccess(data: GongwenUser) {
                    UserManager.updateUser(data, true)
                    loginSuccessConsumer()
                    if (finishActivity) {
                        Router.instance().navigate(
                            g.a(),
                            "/home",
                            0,
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                }
            })
    }

    fun toLoginFinishBefore() {
        val top: Activity? = a.f()
        if (loginActivityClasses.contains(top!!.javaClass)) {
            return
        }
        if (top is FbActivity) {
            MainThread.post { showLoadingDialog(top) }
        }

        val activityList: List<Activity?>? = a.e()
        // 登录页启动后，关闭跳转前已打开的页面
        LocalBroadcastManager.getInstance(g.a()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                LocalBroadcastManager.getInstance(g.a()).unregisterReceiver(this)
                for (activity in activityList!!) activity!!.finish()
            }
        }, IntentFilter("login.page.started"))

        Router.instance().navigate(top, "/login/router")
    }

    private fun showLoadingDialog(activity: Activity) {
        val fbActivity = activity as FbActivity
        fbActivity.dialogManager.show(activity, "")
    }
}
