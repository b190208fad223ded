package unnamed

import com.tencent.tinker.lib.tinker.TinkerApplicationHelper
import com.tencent.tinker.lib.util.TinkerLog
import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager
import com.vallenix.android.business.upgrade.hotfix.HotfixRestartGuard

/** The hot fix's uncaught-exception handler: a crash caused by Xposed cleans the loaded patch; then the previous handler. */
class TinkerExceptionHandler : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        val appLike = FBTinkerManager.instance.appLike
        if (appLike != null && TinkerApplicationHelper.isTinkerLoadSuccess(appLike) && HotfixRestartGuard.isCausedByXposed(ex)) {
            TinkerLog.e("Tinker.TinkerExceptionHandler", "crash caused by Xposed, clean patch")
            TinkerApplicationHelper.cleanPatch(appLike)
        }
        previous?.uncaughtException(thread, ex)
    }
}
