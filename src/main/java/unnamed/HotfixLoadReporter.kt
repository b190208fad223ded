package unnamed

import android.content.Context
import com.tencent.tinker.lib.reporter.DefaultLoadReporter

/** Tinker's load reporter of the hot fix (FBTinkerManager.installTinker). */
class HotfixLoadReporter(context: Context) : DefaultLoadReporter(context)
