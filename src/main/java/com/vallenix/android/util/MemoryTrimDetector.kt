/*
 * Logs a memory_trim event with a memory snapshot and the level whenever the app receives a
 * low-memory or running-trim callback. Constructing it registers the callbacks on the application.
 */
package com.vallenix.android.util

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger
class MemoryTrimDetector {

    init {
        Utils.getApp().registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {
            }

            override fun onLowMemory() {
                // Level 0 marks onLowMemory, apart from any trim level.
                logTrim(0)
            }

            override fun onTrimMemory(level: Int) {

                // Only the three running levels are logged; every other level is ignored.
                if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
                    || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                    || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
                ) {
                    logTrim(level)
                }
            }

        })
    }

    private fun logTrim(level: Int) {
        MemoryDetector.getMemoryInfoAsync {
            // The level is added to the snapshot map before it becomes the marker's parameters.
            it["level"] = level.toString()
            AppLogger.logger.debug(
                ExternalMarker.create("memory_trim", it),
                ""
            )
        }

    }

}
