/*
 * On API 24 and up, listens to per-frame metrics of the activity's window while it is resumed. For
 * each frame whose total duration reaches the limit, it logs a "frame_frozen" warning with every
 * stage duration and both vsync timestamps. The same listener instance is added on resume and
 * removed on pause. Its callbacks run on the main thread because a main-looper Handler is passed.
 */
package com.vallenix.android.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.app.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger

@RequiresApi(Build.VERSION_CODES.N)
class FrameFrozenDetector(val activity: ComponentActivity) {
    /**
     * dropCount and window are not used; only frames that are delivered are checked.
     */
    val frameListener = Window.OnFrameMetricsAvailableListener { window, frameMetrics, dropCount ->
        val total = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION)
        // FrameMetrics durations are in nanoseconds, so this limit is compared against
        // TOTAL_DURATION directly.
        if (total < 736000000) {
            // only frames taking at least 736 ms are reported
            return@OnFrameMetricsAvailableListener
        }

        // The platform may reuse the FrameMetrics object it passes in, so the stage values are
        // read from a copy. The total was already read from the original.
        val metrics = FrameMetrics(frameMetrics)

        val marker = ExternalMarker.create("frame_frozen")
        marker.addParam("page", activity.javaClass.name)
        marker.addParam("TOTAL_DURATION", total.toString())
        marker.addParam("UNKNOWN_DELAY_DURATION", metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION).toString())
        marker.addParam("INPUT_HANDLING_DURATION", metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION).toString())
        marker.addParam("ANIMATION_DURATION", metrics.getMetric(FrameMetrics.ANIMATION_DURATION).toString())
        marker.addParam("LAYOUT_MEASURE_DURATION", metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION).toString())
        marker.addParam("DRAW_DURATION", metrics.getMetric(FrameMetrics.DRAW_DURATION).toString())
        marker.addParam("SYNC_DURATION", metrics.getMetric(FrameMetrics.SYNC_DURATION).toString())
        marker.addParam("COMMAND_ISSUE_DURATION", metrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION).toString())
        marker.addParam("SWAP_BUFFERS_DURATION", metrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION).toString())
        marker.addParam("INTENDED_VSYNC_TIMESTAMP", metrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP).toString())
        marker.addParam("VSYNC_TIMESTAMP", metrics.getMetric(FrameMetrics.VSYNC_TIMESTAMP).toString())
        AppLogger.logger.warn(marker, "")
    }

    init {
        // LifecycleRegistry replays past events to a new observer, so registering after resume
        // still triggers onResume and adds the listener.
        activity.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                activity.window?.removeOnFrameMetricsAvailableListener(frameListener)
            }

            override fun onResume(owner: LifecycleOwner) {
                // A new Handler is created on each resume, but removal only needs the listener
                // itself.
                activity.window?.addOnFrameMetricsAvailableListener(frameListener, Handler(Looper.getMainLooper()))
            }
        })
    }
}
