package com.vallenix.android.util

import android.app.Activity
import android.os.SystemClock
import com.blankj.utilcode.util.a
import com.blankj.utilcode.util.g
import com.vallenix.android.log.logback.ExternalMarker
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import unnamed.l70
import unnamed.ps1
import unnamed.s30
import unnamed.sa1
import unnamed.uo2
import unnamed.vs1

class GcFrequencyDetector {
    private var subscription: s30? = null
    private var subject: l70<GcLogParser.GcLogInfo>? = null
    var timestamps: Deque<Timestamped<GcLogParser.GcLogInfo>> = ConcurrentLinkedDeque()

    init {
        a.a(object: g.a() {
            override fun d(activity: Activity) {
                startDetect()
            }

            override fun c(activity: Activity) {
                stopDetect()
            }
        })
    }

    fun emit(info: GcLogParser.GcLogInfo) {
        subject?.onNext(info)
    }

    private fun startDetect() {
        if (subscription != null) {
            return
        }
        val windowMilliseconds = 60000
        val maxCount = 3

        val counter = ps1.b { vs: vs1<GcLogParser.GcLogInfo> ->
            subject = vs
        }.s { input ->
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
            if (size > maxCount) {
                timestamps.clear()
            }

            size
        }.f {
            subject = null
            timestamps.clear()
        }.E(uo2.b()).t(uo2.b())
        subscription = counter.z { total ->
            if (total > maxCount) {
                MemoryDetector.collectMemoryInfo { memory ->
                    val marker = ExternalMarker.create("memory_gc_frequency", memory)
                    sa1.c.debug(marker, "gc $total count in ${windowMilliseconds / 1000} second")
                }
            }
        }
    }

    private fun stopDetect() {
        subject = null
        subscription?.dispose()
        subscription = null
    }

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
