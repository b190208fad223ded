/*
 * Collects process and device memory figures as string pairs and starts the memory monitors.
 * appendMemoryInfo is the single source of the figures, memoryInfo gathers them into a map, and
 * getMemoryInfoAsync delivers that map to a callback without doing the work on the main thread.
 * Constructing one instance creates the pressure, trim and GC monitors, and each registers its own
 * listeners.
 */
package com.vallenix.android.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Looper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import unnamed.FloatLogView

class MemoryDetector {

    companion object {

        fun appendMemoryInfo(append: (String, String) -> Unit) {

            // A failure looking up the top activity is swallowed, so the remaining figures are
            // still appended.
            try {
                val name = ActivityUtils.getTopActivity()?.javaClass?.name
                append.invoke("page", name ?: "")
            } catch (ignore: Exception) {
            }

            val runtime = Runtime.getRuntime()
            // Runtime and ActivityManager values are bytes divided by 1024, so every size here is
            // in KB, matching the PSS fields that Debug already reports in KB.
            append.invoke("runtime.maxMemory", (runtime.maxMemory() / 1024).toString())
            append.invoke("runtime.totalMemory", (runtime.totalMemory() / 1024).toString())
            append.invoke("runtime.freeMemory", (runtime.freeMemory() / 1024).toString())

            val memInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(memInfo)
            append.invoke("dalvikPss", (memInfo.dalvikPss).toString())
            append.invoke("nativePss", (memInfo.nativePss).toString())
            append.invoke("otherPss", (memInfo.otherPss).toString())

            val activityManager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val systemMemInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(systemMemInfo)
            append.invoke("system.totalMem", (systemMemInfo.totalMem / 1024).toString())
            append.invoke("system.availMem", (systemMemInfo.availMem / 1024).toString())
            append.invoke("system.threshold", (systemMemInfo.threshold / 1024).toString())
            append.invoke("system.lowMemory", systemMemInfo.lowMemory.toString())
        }

        fun memoryInfo(): MutableMap<String, String> {
            val retMap = mutableMapOf<String, String>()
            // Keys are distinct, so no figure overwrites another in the map.
            appendMemoryInfo { key, value -> retMap[key] = value }
            return retMap
        }

        private fun notifyCallback(
            callback: (MutableMap<String, String>) -> Unit,
            emitter: CompletableEmitter
        ) {
            callback.invoke(memoryInfo())
            emitter.onComplete()
        }

        fun getMemoryInfoAsync(callback: (MutableMap<String, String>) -> Unit) {
            // Off the main thread the callback runs synchronously on the caller. On the main
            // thread, the work and the callback both run on an io scheduler thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                callback.invoke(memoryInfo())
            } else {
                Completable.create { notifyCallback(callback, it) }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }

        }
    }

    init {
        MemoryPressureDetector()
        MemoryTrimDetector()
        FloatLogView()
        // The GC monitor is skipped when the device brand is vivo.
        if (!GcMonitor.isVivo()) {
            GcMonitor()
        }
    }

}
