package com.vallenix.android.business.upgrade.hotfix

import android.os.Process
import com.tencent.tinker.lib.service.DefaultTinkerResultService
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.util.TinkerLog
import java.io.File

/** Tinker's result service (FBTinkerManager.installTinker): reports the result, tells the listener; a new patch runs after a restart when the screen goes off or the app goes to the background. */
class SampleResultService : DefaultTinkerResultService() {
    override fun onPatchResult(result: PatchResult?) {
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!")
            return
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString())
        if (result.isSuccess) TinkerReporter.reportApplySuccess(result.toString()) else TinkerReporter.reportApplyFailure(result.toString())
        FBTinkerManager.listener?.onPatchResult(result)
        if (result.isSuccess) {
            deleteRawPatchFile(File(result.rawPatchFilePath))
            if (checkIfNeedKill(result)) {
                HotfixRestartGuard.ScreenOffWaiter(applicationContext) {
                    TinkerLog.i(TAG, "restart process for the new patch")
                    Process.killProcess(Process.myPid())
                }
            }
        }
    }

    companion object {
        private const val TAG = "Tinker.SampleResultService"
    }
}
