/*
 * Singleton that installs Tinker hot-fix support once per process, with custom load, patch and
 * result reporters, a global uncaught-exception handler and patch retry switched on. The result
 * listener set at install stores the active config's patch URL as the applied patch version
 * through FBTinkerPatchManager. Rollback clears that version and asks Tinker to remove the patch,
 * either at once or from a screen-off callback. checkHotfix reports start and load state, then
 * fetches the remote patch rules once or on a repeating interval.
 */
package com.vallenix.android.business.upgrade.hotfix

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.vallenix.android.business.common.RemoteConfig
import com.tencent.tinker.entry.ApplicationLike
import com.tencent.tinker.lib.patch.UpgradePatch
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.lib.util.UpgradePatchRetry
import com.tencent.tinker.lib.util.TinkerLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.ObjectUtils
import unnamed.HotfixLoadReporter
import unnamed.HotfixPatchListener
import unnamed.HotfixPatchReporter
import unnamed.TinkerExceptionHandler

class FBTinkerManager {
    companion object {
        private const val TAG = "Tinker.FBTinkerManager"

        // 结果监听
        @JvmField
        var listener: PatchResultListener? = null

        @JvmStatic
        val instance: FBTinkerManager = FBTinkerManager()
    }

    interface PatchResultListener {
        /**
         * 结果回调
         * @param patchResult 合成结果回调
         */
        fun onPatchResult(patchResult: PatchResult?)
    }

    @SuppressLint("StaticFieldLeak")
    var appLike: ApplicationLike? = null
        private set
    private var installed = false
    /**
     * Read by FBTinkerPatchManager to log the rule lists and to allow rules marked debugMode 1.
     */
    var debugMode = false
    private var exceptionHandler: TinkerExceptionHandler? = null
    private var checkDisposable: Disposable? = null
    /**
     * Written by FBTinkerPatchManager.handlePatchRules each time rules are fetched, including null
     * when no rule matches.
     */
    var patchConfig: RemoteConfig.TinkerPatchConfig? = null
    val retryEnabled = true
    /**
     * 热修复组件初始化
     *
     * @param applicationLike Tinker 的 ApplicationLike
     */
    fun installTinker(applicationLike: ApplicationLike) {
        // Guards against reinstalling Tinker and replacing the listener on repeated calls.
        if (installed) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore")
            return
        }
        TinkerLog.i(TAG, "installTinker start")

        // appLike must be set before applyRetryEnabled below, which does nothing while appLike is
        // null.
        appLike = applicationLike
        installExceptionHandler()

        //当前是否需要开启重试机制的标识.
        applyRetryEnabled(true)

        // Reads patchConfig when a result arrives, not when installed. If no rule was selected
        // yet, setPatchVersion(null) stores "", recording no patch.
        listener = object : PatchResultListener {
            override fun onPatchResult(patchResult: PatchResult?) {
                if (patchResult!=null) {
                    if (patchResult.isSuccess) {
                        FBTinkerPatchManager.setPatchVersion(patchConfig?.patchUrl)
                    }
                }
            }
        }
        val patchResult = SampleResultService::class.java
        val upgradePatchProcessor = UpgradePatch()
        TinkerInstaller.install(
            applicationLike,
            HotfixLoadReporter(applicationLike.application),
            HotfixPatchReporter(applicationLike.application),
            HotfixPatchListener(applicationLike.application),
            patchResult,
            upgradePatchProcessor
        )

        // Set only after install returns, so if TinkerInstaller.install throws, a later call tries
        // again.
        installed = true
    }


    /**
     * 安装全局异常捕获
     */
    fun installExceptionHandler() {

        // Created and registered at most once per instance; registering replaces whatever default
        // handler the process had.
        if (exceptionHandler == null) {
            //注册全局异常处理器
            exceptionHandler = TinkerExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
        }
    }

    /**
     * 安全回滚逻辑
     * @param force 是否立即回滚,否则等待熄屏后执行
     */
    fun onPatchRollback(context: Context, force: Boolean) {
        val patchVersion = FBTinkerPatchManager.patchVersion
        // An empty stored version means no patch was recorded, so there is nothing to roll back.
        if (ObjectUtils.isEmpty(patchVersion)) {
            return
        }
        TinkerLog.i(TAG, "onPatchRollback patchVersion=$patchVersion")
        val tinker = Tinker.with(context.applicationContext)
        if (!tinker.isTinkerLoaded) {
            TinkerLog.w(TAG, "onPatchRollback tinker is not loaded, just return")
            return
        }
        // force true rolls back at once; otherwise the rollback runs from the callback given to
        // HotfixRestartGuard.ScreenOffWaiter.
        if (force) {
            TinkerLog.i(TAG, "rollback delete patch now")
            rollbackAndDeletePatch(tinker)
        } else {
            TinkerLog.i(TAG, "tinker wait screen to restart process")
            HotfixRestartGuard.ScreenOffWaiter(context.applicationContext) {
                TinkerLog.i(TAG, "tinker restart process after screen off")
                rollbackAndDeletePatch(tinker)
            }
        }
    }

    fun rollbackAndDeletePatch(tinker: Tinker) {
        // Cleared before the rollback so later onPatchRollback calls return early.
        // applyPatchConfig also stops treating the old URL as already running.
        FBTinkerPatchManager.setPatchVersion("")
        TinkerReporter.instance.reportPatchRollback()
        // Tinker's rollbackPatch runs on the main thread 1000 ms after the report, not
        // synchronously.
        ThreadUtils.runOnUiThreadDelayed(
            {
                TinkerLog.i(TAG, "execute tinker rollbackPatch")
                tinker.rollbackPatch()
            },
            1000L)
    }

    fun applyRetryEnabled(enabled: Boolean) {
        if (appLike != null) {
            UpgradePatchRetry.getInstance(appLike!!.application).setRetryEnable(enabled)
        }
    }


    /**
     * 主动检查补丁
     *
     * @param intervalMinutes 多久检查一次
     */
    fun checkHotfix(context: Context, intervalMinutes: Long) {
        TinkerLog.i(TAG, "patchVersion=${FBTinkerPatchManager.patchVersion}")

        // One-shot report one second later on the main thread. It does not depend on the polling
        // set up below.
        Observable.just(1)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TinkerReporter.instance.reportTinkerStart()
                // 是否成功加载了补丁
                if (Tinker.with(context.applicationContext).isTinkerLoaded) {
                    TinkerReporter.instance.reportPatchImpl()
                }
            }

        // Disposes any earlier poll so repeated calls do not stack timers.
        if (checkDisposable != null) {
            if (!checkDisposable!!.isDisposed) {
                checkDisposable!!.dispose()
            }
            checkDisposable = null
        }

        // With an initial delay of 0, the first fetch is immediate. For example, 30 fetches at 0,
        // 30, 60 minutes and so on. Zero or negative does a single fetch and keeps no timer.
        if (intervalMinutes > 0) {
            checkDisposable = Observable.interval(0, intervalMinutes, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { FBTinkerPatchManager.loadRemoteConfig(context) }
        } else {
            FBTinkerPatchManager.loadRemoteConfig(context)
        }
    }
}
