/*
 * Watches this process's logcat for GC lines while the app is in the foreground and feeds each
 * parsed entry to the event reporter and then to the frequency detector. The app-status listener
 * registered at construction calls start and stop, so creating one instance is enough to wire it
 * up.
 */
package com.vallenix.android.util

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale
import unnamed.LineProcessor

@SuppressLint("NewApi")
class GcMonitor {

    companion object {
        /**
         * Read once when the companion is first used; it is null when the property is absent.
         */
        val vmName: String?

        init {
            vmName = System.getProperty("java.vm.name")
        }

        fun isVivo(): Boolean {
            return Build.BRAND.lowercase(Locale.ROOT) == "vivo"
        }
    }

    private var parser: GcLogParser = GcLogParser.RegexGcLogParser()
    private val reporter = GcEventReporter()
    private val frequencyDetector = GcFrequencyDetector()
    private var logcatThread: LogcatCatcher? = null

    init {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                start()
            }

            override fun onBackground(activity: Activity) {
                stop()
            }
        })
    }

    fun start() {
        // A live, uninterrupted catcher is kept, so repeated foreground events start only one.
        if (logcatThread != null && !logcatThread!!.isInterrupted) {
            return
        }
        logcatThread = LogcatCatcher(
            listOf(
                LineProcessor {
                    val msg = LogcatCatcher.extractMessage(it)
                    val log = parser.parse(msg) ?: return@LineProcessor
                    reporter.report(log)
                    frequencyDetector.emit(log)
                }
            ),
            "grep AllocSpace"
        )
        logcatThread?.start()
    }

    fun stop() {
        // The catcher only checks its interrupt flag after a line arrives, so it exits on the next
        // line read.
        logcatThread?.interrupt()
        logcatThread = null
    }

}
