/*
 * Polls memory every ten seconds while the app is in the foreground and logs a memory_pressure
 * event with a full memory snapshot when either the heap or the device is short. The status
 * listener starts a fresh thread on foreground and asks it to stop on background; the thread polls
 * its own flag.
 */
package com.vallenix.android.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppLogger
class MemoryPressureDetector {

    private var thread: MemoryPressureThread? = null

    init {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                startThread()
            }

            override fun onBackground(activity: Activity) {
                stopThread()
            }
        })
    }

    private fun startThread() {
        // After stopThread the field is null, so a new thread starts even while the old one is
        // still sleeping. The old one exits when it wakes.
        if (thread?.isRunning() == true) {
            return
        }
        thread = MemoryPressureThread()
        thread?.start()
    }

    private fun stopThread() {
        thread?.requestStop()
        thread = null
    }

    class MemoryPressureThread() : Thread("MemoryPressureDetector") {

        private val running = AtomicBoolean(true)

        override fun run() {
            super.run()
            while (running.get()) {
                sleep(10000)
                if (!running.get()) {
                    break
                }
                val runtime = Runtime.getRuntime()
                // With a 512 MB max heap and 450 MB in use, the ratio is about 0.88, so pressure
                // is logged and the system check is skipped.
                val heapUsageRatio =
                    (runtime.totalMemory() - runtime.freeMemory()) * 1.0f / runtime.maxMemory()
                if (heapUsageRatio > 0.85f) {
                    onMemoryPressure()
                    continue
                }

                val activityManager =
                    Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val systemMemInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(systemMemInfo)
                val availMem = systemMemInfo.availMem
                // The device counts as fine only if it is not flagged low, has at least 100 MB
                // above the threshold, and has at least a full max heap available.
                if (!systemMemInfo.lowMemory && availMem >= systemMemInfo.threshold + 100 * 1024 * 1024 && availMem >= runtime.maxMemory()) {
                    continue
                }
                onMemoryPressure()
            }
        }

        private fun onMemoryPressure() {
            logMemoryInfo()
        }

        fun requestStop() {
            running.set(false)
        }

        fun isRunning(): Boolean {
            return running.get()
        }

        private fun logMemoryInfo() {
            // This runs on the polling thread, so the snapshot is built synchronously there.
            MemoryDetector.getMemoryInfoAsync {
                AppLogger.logger.debug(ExternalMarker.create("memory_pressure", it), "")
            }
        }

    }

}
