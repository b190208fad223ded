/*
 * Collects frame durations for an activity with FrameMetricsAggregator between resume and pause.
 * On pause it logs "frame_block_rate" with slow and frozen frame counts per thousand frames. A
 * lifecycle observer calls start on resume and stop on pause. init also starts at once, and the
 * started flag stops the first resume from adding the activity twice. stop removes the activity
 * from the aggregator and reports the stats it returns.
 */
package com.vallenix.android.util

import android.util.SparseIntArray
import androidx.core.app.ComponentActivity
import com.vallenix.android.log.logback.ExternalMarker
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.AppLogger

class FrameBlockRate(private val activity: ComponentActivity) {
    private val metricsCollector = FrameMetricsAggregator()
    private var started = false

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                stop()
            }

            override fun onResume(owner: LifecycleOwner) {
                start()
            }
        })
        start()
    }

    companion object

    private fun reportMetrics(frameStats: Array<SparseIntArray?>?) {
        // Index 0 is the aggregator's total-duration histogram, keyed by frame duration with frame
        // counts as values.
        frameStats?.takeIf { it[0] != null }?.let { arr ->
            val timing = arr[0]!!
            val size = timing.size()
            var slowFrames = 0
            var frozenFrames = 0
            var totalFrames2 = 0

            for (i in 0 until size) {
                val key = timing.keyAt(i)
                val count = timing.valueAt(i)
                totalFrames2 += count

                when {
                    // Keys from 736 up count as frozen, and keys from 192 to 735 count as slow;
                    // shorter frames only add to the total.
                    key >= 736 -> frozenFrames += count
                    key >= 192 -> slowFrames += count
                }
            }

            // Prevents division by zero when no frames were recorded.
            if (totalFrames2 == 0) return

            // Per-thousand rate: 12 slow frames out of 1000 gives 12. With 3 slow out of 1000 and
            // no frozen frames, nothing is logged.
            val slow = slowFrames * 1000 / totalFrames2
            if (frozenFrames == 0 && slow < 5) return

            val marker = ExternalMarker.create("frame_block_rate")
            marker.addParam("page", activity.javaClass.name)
            marker.addParam("slow", "$slow")
            marker.addParam("frozen", "${frozenFrames * 1000 / totalFrames2}")
            AppLogger.logger.debug(marker, "")
        }
    }

    private fun start() {
        if (started) return
        started = true
        metricsCollector.add(activity)
    }

    private fun stop() {
        val stats = metricsCollector.remove(activity)
        // The flag is cleared even if remove returned null, so the next resume adds the activity
        // again.
        started = false
        reportMetrics(stats)
    }
}
