/*
 * Counts GC events passed to emit and logs "memory_gc_frequency" with memory info when more than
 * three fall within 60 seconds. App-wide activity callbacks start detection on any resume and stop
 * it on any pause. startDetect builds an Observable whose create block stores its emitter in
 * subject. Each event is timestamped, pushed onto the front of a deque, and entries older than the
 * window are trimmed from the back. Emits while subject is null are dropped, including those sent
 * before the io-scheduled subscription has set it.
 */
package com.vallenix.android.util

import android.app.Activity
import android.os.SystemClock
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppLogger

class GcFrequencyDetector {
    private var subscription: Disposable? = null
    private var subject: Emitter<GcLogParser.GcLogInfo>? = null
    /**
     * Newest records are at the front and oldest at the back; the deque allows access from the io
     * thread and from the reset done on dispose.
     */
    var timestamps: Deque<Timestamped<GcLogParser.GcLogInfo>> = ConcurrentLinkedDeque()

    init {
        ActivityUtils.addActivityLifecycleCallbacks(object: Utils.ActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                startDetect()
            }

            override fun onActivityPaused(activity: Activity) {
                stopDetect()
            }
        })
    }

    fun emit(info: GcLogParser.GcLogInfo) {
        subject?.onNext(info)
    }

    private fun startDetect() {
        // A second resume before a pause keeps the existing subscription.
        if (subscription != null) {
            return
        }
        val windowMilliseconds = 60000
        val maxCount = 3

        val counter = Observable.create { vs: ObservableEmitter<GcLogParser.GcLogInfo> ->
            subject = vs
        }.map { input ->
            val newGc = Timestamped(input)
            timestamps.offerFirst(newGc)

            // remove gc records out of interval
            while (timestamps.size > 1) {
                val last = timestamps.peekLast()
                if (newGc.timeMillis - last.timeMillis < windowMilliseconds) {
                    break
                }
                timestamps.pollLast()
            }

            val size = timestamps.size
            // The count passed on is the size before clearing (for example 4), and the next burst
            // starts counting from zero.
            if (size > maxCount) {
                timestamps.clear()
            }

            size
        }.doOnDispose {
            // Disposal drops the emitter and the history, so a later startDetect starts with an
            // empty window.
            subject = null
            timestamps.clear()
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        subscription = counter.subscribe { total ->
            if (total > maxCount) {
                MemoryDetector.getMemoryInfoAsync { memory ->
                    val marker = ExternalMarker.create("memory_gc_frequency", memory)
                    AppLogger.logger.debug(marker, "gc $total count in ${windowMilliseconds / 1000} second")
                }
            }
        }
    }

    private fun stopDetect() {
        // Cleared before disposing, so emit stops forwarding at once.
        subject = null
        subscription?.dispose()
        subscription = null
    }

    /**
     * Pairs a value with SystemClock.elapsedRealtime, which is not affected by wall-clock changes,
     * so time differences stay consistent.
     */
    class Timestamped<T> internal constructor(value: T) {
        var timeMillis: Long = 0L
            private set
        private var value: T? = null

        init {
            update(value)
        }

        fun update(value: T) {
            val now = SystemClock.elapsedRealtime()
            timeMillis = now
            this.value = value
        }
    }
}
