package com.fenronia.android.gongwen.common.webbrowser

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.g
import com.fenronia.android.gongwen.common.R
import com.vallenix.android.common.FbRuntime
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.webview.HybridCommonMethods
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.ActivityUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.MainThread
import unnamed.Router
import unnamed.UserManager

class JsLogin(webView: WebView) : HybridCommonMethods(webView) {
    fun toLoginFinishBefore() {
        val fbActivity = ActivityUtils.getActivity(webView) as? FbActivity ?: return
        MainThread.post {
            showLoginDialog(fbActivity)
        }
        // Activities open now are closed once the login page has started
        val list = com.blankj.utilcode.util.a.e()
        LocalBroadcastManager.getInstance(g.a()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                LocalBroadcastManager.getInstance(g.a()).unregisterReceiver(this)
                fbActivity.dialogManager.dismissCurrent()
                for (activity in list) {
                    activity.finish()
                }
            }
        }, IntentFilter("login.page.started"))
        Router.getInstance().navigate(fbActivity, "/login/router")
    }

    @JavascriptInterface
    fun kickOut() {
        FbRuntime.getInstance().logout()
        if (UserManager.isLogin()) {
            appLogin()
        } else {
            ToastUtils.u(R.string.gongwen_406_tip)
            toLoginFinishBefore()
        }
    }

    @JavascriptInterface
    fun appLogin() {
        Router.getInstance().navigate(webView.context, "/login/afterPrivacy")
    }

    companion object {
        private fun showLoginDialog(activity: FbActivity) {
            activity.dialogManager.showLoading(activity, "")
        }
    }
}
