package com.fenronia.android.gongwen

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.fenronia.android.gongwen.module.home.HomeActivity
import com.vallenix.android.business.upgrade.UpgradeDialog
import com.vallenix.android.business.upgrade.UpgradeLogic
import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.loader.shareutil.ShareConstants
import com.tencent.tinker.loader.shareutil.ShareIntentUtil
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.common.FbApplication
import com.vallenix.android.common.FbRuntime
import com.vallenix.android.json.JsonMapper
import com.vallenix.android.router.route.RouterHub
import unnamed.PrivacyStore
import unnamed.PushChannelManager
import unnamed.Router

/**
 * 应用入口：创建运行时与应用配置，载入路由表；用户同意隐私政策后再做依赖授权的初始化。
 */
class UniApplication : FbApplication() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        initRuntime()
        initAppConfig()
        initSingletonFactory()
        initDataSource()
        if (PrivacyStore.isAgreed()) {
            initAfterPrivacy(this)
        }
    }

    override fun initRuntime() {
        FbRuntime.instance = GongwenRuntime().apply { setApplication(this@UniApplication) }
    }

    override fun initAppConfig() {
        FbAppConfig.instance = GongwenAppConfig()
    }

    override fun initSingletonFactory() {
        Router.getInstance().init(RouterHub())
    }

    override fun initDataSource() {
        JsonMapper.init(this)
    }

    companion object {
        @JvmStatic
        var privacyInitialized = false

        /** 用户同意隐私政策后才可执行的初始化 */
        @JvmStatic
        fun initAfterPrivacy(application: Application) {
            if (privacyInitialized) {
                return
            }
            privacyInitialized = true
            Log.i("UniApplication", "init after privacy: " + application.packageName)
            // 热修复：装上 Tinker（应用不经 TinkerApplication 启动，载入结果为"尚无补丁"），再按远程配置的补丁规则检查补丁
            FBTinkerManager.instance.installTinker(DefaultApplicationLike(application, ShareConstants.TINKER_ENABLE_ALL, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(),
                Intent().also { ShareIntentUtil.setIntentReturnCode(it, ShareConstants.ERROR_LOAD_PATCH_INFO_NOT_EXIST) }))
            PlatformServices.start(application)
            FBTinkerManager.instance.checkHotfix(application, 0)
            // 推送：上报尚未被服务器收下的 token
            PushChannelManager.getInstance().retryRegister(application)
            // 升级：首页打开时检查新版本，有则弹出升级弹窗
            UpgradeLogic.getInstance().setListener(UpgradeDialog.Listener())
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity is HomeActivity) {
                        UpgradeLogic.getInstance().checkUpgrade(activity, activity)
                    }
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
    }
}
