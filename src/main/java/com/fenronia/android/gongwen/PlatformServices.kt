package com.fenronia.android.gongwen

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import ch.qos.logback.classic.LoggerContext
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.tencent.bugly.crashreport.CrashReport
import com.vallenix.android.bugly.free.BuglyFree
import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.log.logback.AndroidContext
import com.vallenix.android.log.logback.CustomJordanConfigurator
import com.vallenix.android.log.logback.GlobalMdcAdapter
import com.vallenix.android.log.logback.aliyun.AliyunAppender
import com.vallenix.android.util.MemoryDetector
import org.slf4j.LoggerFactory
import org.slf4j.MDC
import unnamed.ApiHost
import unnamed.CrashReporter
import unnamed.DeviceInfo
import unnamed.ServiceRegistry
import unnamed.UserManager

/**
 * The platform services the app starts once the privacy policy is agreed (UniApplication.initAfterPrivacy): logging
 * (logback, configured by CustomJordanConfigurator from res/raw/gongwen_logback.xml), the remote config and app
 * config, crash reports (Bugly behind CrashReporter) and the memory monitors.
 */
object PlatformServices {

    /** The address of the Aliyun log stores' credentials (unnamed.RemoteConfig); the sources do not name it. */
    const val LOG_STORE_PATH = "/android/log/store"

    fun start(application: Application) {
        initLog(application)
        RemoteConfig.loadConfig()
        AppConfigManager.init()
        initCrashReport(application)
        MemoryDetector()
    }

    fun initLog(application: Application) {
        AndroidContext.getInstance().applicationContext = application
        unnamed.RemoteConfig.getInstance().setConfig(ApiHost.getHost("api") + LOG_STORE_PATH, true)
        // one MDC for all threads: the device's keys the Aliyun appender adds to each log
        MDC::class.java.getDeclaredField("mdcAdapter").apply { isAccessible = true }.set(null, GlobalMdcAdapter())
        MDC.put(AliyunAppender.KEY_DEVICE_ID, DeviceInfo.getInstance().getDeviceId().orEmpty())
        MDC.put(AliyunAppender.KEY_UID, UserManager.getInstance().getUserId().toString())
        MDC.put(AliyunAppender.KEY_APP, application.packageName)
        MDC.put(AliyunAppender.KEY_APP_VERSION, FbAppConfig.getInstance().getVersionName().orEmpty())
        MDC.put(AliyunAppender.KEY_DEVICE_BRAND, Build.BRAND)
        MDC.put(AliyunAppender.KEY_DEVICE_MODEL, Build.MODEL)
        MDC.put(AliyunAppender.KEY_DEVICE_API_VERSION, Build.VERSION.SDK_INT.toString())
        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        context.reset()
        val configurator = CustomJordanConfigurator()
        configurator.context = context
        application.resources.openRawResource(R.raw.gongwen_logback).use { configurator.doConfigure(it) }
    }

    /** Bugly's app id and key are the application's meta-data BUGLY_APPID / BUGLY_APP_KEY (not in the sources). */
    private fun initCrashReport(application: Application) {
        val meta = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        val reporter = BuglyFree()
        ServiceRegistry.register(CrashReporter::class.java, reporter)
        // the gongwen.baseUrl setting (the stand-in on this machine) takes Bugly's uploads too
        ApiHost.baseUrlSetting()?.let { CrashReport.setServerUrl("$it/bugly/upload") }
        reporter.init(meta?.getString("BUGLY_APPID") ?: "", meta?.getString("BUGLY_APP_KEY") ?: "")
    }
}
