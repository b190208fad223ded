package unnamed

import android.os.Handler
import android.os.Looper

/** Runs code on the main thread: at once when already there, else posted. */
object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post(action)
    }
}
