/*
 * Turns parsed GC log entries into debug log events. report checks the pause sum first and the
 * total time second, so at most one event goes out per entry. createMarker attaches the top
 * activity, VM name, reason and both times.
 */
package com.vallenix.android.util

import com.blankj.utilcode.util.ActivityUtils
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger
class GcEventReporter {

    companion object {
        private fun createMarker(topic: String, info: GcLogParser.GcLogInfo): ExternalMarker {
            return ExternalMarker.create(topic).apply {
                addParam("page", ActivityUtils.getTopActivity()?.javaClass?.name ?: "")
                addParam("jvm", GcMonitor.vmName)
                addParam("reason", info.reason)
                // Times arrive in microseconds and leave as whole milliseconds, so a 150000 µs
                // pause is sent as "150".
                addParam("pauseTime", (info.pauseTime / 1000).toString())
                addParam("totalTime", (info.totalTime / 1000).toString())
            }
        }

        const val PAUSE_THRESHOLD = 100 * 1000 // 100ms
        const val TOTAL_THRESHOLD = 700 * 1000 // 700ms
    }

    fun report(info: GcLogParser.GcLogInfo) {
        // An entry over both limits is reported only as a pause event.
        if (info.pauseTime > PAUSE_THRESHOLD) {
            AppLogger.logger.debug(createMarker("memory_gc_time_pause", info), info.originLog)
        } else if (info.totalTime > TOTAL_THRESHOLD) {
            AppLogger.logger.debug(createMarker("memory_gc_time_total", info), info.originLog)
        }
    }

}
