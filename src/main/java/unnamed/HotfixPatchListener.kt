package unnamed

import android.app.ActivityManager
import android.content.Context
import com.tencent.tinker.lib.listener.DefaultPatchListener
import com.tencent.tinker.loader.shareutil.ShareConstants
import com.vallenix.android.business.upgrade.hotfix.HotfixRestartGuard
import java.io.File

/** Tinker's patch listener of the hot fix: Tinker's checks, then HotfixRestartGuard's (storage for the patch, heap size). */
class HotfixPatchListener(context: Context) : DefaultPatchListener(context) {
    override fun patchCheck(path: String, patchMd5: String?): Int {
        var code = super.patchCheck(path, patchMd5)
        if (code == ShareConstants.ERROR_PATCH_OK) {
            val memoryClass = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
            code = HotfixRestartGuard.checkRestartPrecondition(File(path).length(), memoryClass)
        }
        return code
    }
}
