/*
 * Lets page script on a web view react to being signed out. kickOut logs the runtime out, then
 * either opens the post-privacy login route or shows a tip and starts toLoginFinishBefore. That
 * path shows a loading dialog, snapshots the open activities and registers a one-shot local
 * receiver for "login.page.started" before opening the login router. When that broadcast arrives,
 * the dialog is dismissed and every snapshotted activity is finished.
 */
package com.fenronia.android.gongwen.common.webbrowser

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.fenronia.android.gongwen.common.R
import com.vallenix.android.common.FbRuntime
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.webview.HybridCommonMethods
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.blankj.utilcode.util.ActivityUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.Router
import unnamed.UserManager

class JsLogin(webView: WebView) : HybridCommonMethods(webView) {
    fun toLoginFinishBefore() {
        // If the context does not resolve to an FbActivity, this returns with no dialog, receiver
        // or route.
        val fbActivity = ActivityUtils.getActivityByContext(webView.context) as? FbActivity ?: return
        ThreadUtils.runOnUiThread {
            showLoginDialog(fbActivity)
        }
        // Activities open now are closed once the login page has started
        val list = ActivityUtils.getActivityList()
        // Registered before the route opens so the start broadcast cannot arrive unheard.
        LocalBroadcastManager.getInstance(Utils.getApp()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                // Unregisters on the first delivery, so a later start broadcast finishes nothing.
                LocalBroadcastManager.getInstance(Utils.getApp()).unregisterReceiver(this)
                fbActivity.dialogManager.dismissCurrent()
                for (activity in list) {
                    activity.finish()
                }
            }
        }, IntentFilter("login.page.started"))
        Router.getInstance().open(fbActivity, "/login/router")
    }

    @JavascriptInterface
    fun kickOut() {
        FbRuntime.getInstance().logout()
        // The branch depends on the user state read after logout() has run.
        if (UserManager.isLoggedIn()) {
            appLogin()
        } else {
            ToastUtils.showShort(R.string.gongwen_406_tip)
            toLoginFinishBefore()
        }
    }

    @JavascriptInterface
    fun appLogin() {
        Router.getInstance().open(webView.context, "/login/afterPrivacy")
    }

    companion object {
        private fun showLoginDialog(activity: FbActivity) {
            // Loading dialog with an empty message; it stays until the receiver above dismisses
            // it.
            activity.dialogManager.showLoading(activity, "")
        }
    }
}
