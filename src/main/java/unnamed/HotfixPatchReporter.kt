package unnamed

import android.content.Context
import com.tencent.tinker.lib.reporter.DefaultPatchReporter

/** Tinker's patch reporter of the hot fix (FBTinkerManager.installTinker). */
class HotfixPatchReporter(context: Context) : DefaultPatchReporter(context)
