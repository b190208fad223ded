/*
 * Adapts the CrashReporter interface to the Bugly CrashReport SDK. init must run first. It
 * configures a UserStrategy with device and app details, starts the reporter, and sets the user id
 * and the developer-device flag. It then listens for the local login broadcast to refresh the user
 * id. putUserData and reportException forward directly to CrashReport.
 */
package com.vallenix.android.bugly.free

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.vallenix.android.business.common.DeveloperDevice
import com.vallenix.android.common.FbAppConfig
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.bugly.crashreport.CrashReport
import unnamed.CrashReporter
import unnamed.DeviceInfo
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.UserManager

class BuglyFree : CrashReporter {
    /**
     * Sends the current UserManager id to CrashReport as a string; called from init and on each
     * login broadcast.
     */
    private fun updateUserId() {
        val userId = UserManager.getInstance().getUserId()
        CrashReport.setUserId(userId.toString() + "")
    }

    override fun putUserData(key: String, value: String) {
        CrashReport.putUserData(Utils.getApp(), key, value)
    }

    /**
     * The Throwable is posted to CrashReport as a caught exception together with the given thread.
     */
    override fun reportException(thread: Thread, tr: Throwable, extraMessage: Map<String, String>?) {
        CrashReport.postCatchedException(tr, thread, true)
    }

    override fun init(appId: String, appKey: String) {
        val context = Utils.getApp()
        val appConfig = FbAppConfig.getInstance()
        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(context)
        strategy.setDeviceID(DeviceInfo.getInstance().getDeviceId())
        // The device model is reported as "maker/model", joining Build.MANUFACTURER and
        // Build.MODEL with a slash.
        strategy.setDeviceModel(String.format("%s/%s", Build.MANUFACTURER, Build.MODEL))
        strategy.setAppPackageName(appConfig.getPackageName2())
        strategy.setAppChannel(appConfig.getChannelName())
        strategy.setAppVersion(appConfig.getVersionName())

        // The app config's debuggable flag is passed as the SDK's debug mode; the user id and
        // developer flag are set only after this call starts the reporter.
        CrashReport.initCrashReport(context, appId, appConfig.isDebuggable, strategy)
        updateUserId()
        CrashReport.setIsDevelopmentDevice(context, DeveloperDevice.isDeveloper)

        // The receiver is registered through LocalBroadcastManager, so it only gets the login
        // action when that is sent as a local broadcast.
        var filter: IntentFilter = IntentFilter("action.account.login")
        LocalBroadcastManager.getInstance(context).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Lets the analytics SDK track the broadcast before the user id is refreshed.
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                    updateUserId()
                }
            },
            filter
        )
    }
}
