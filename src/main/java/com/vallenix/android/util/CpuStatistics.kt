/*
 * Keeps a running CPU average and a threshold equal to the highest mean seen over a group of five
 * recent samples. addSample updates sum and count under a lock and pushes the value into an
 * Observable, whose subscriber appends it to samples. Once five samples are held, their mean
 * raises threshold if it is larger, and the two oldest are dropped. reset clears all state, and
 * stop also disposes the subscription.
 */
package com.vallenix.android.util

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CpuStatistics {
    private var sum = 0L
    private var count = 0
    private val lock = ReentrantLock()
    private var peak = 0
    var threshold = 0
    private val samples = CopyOnWriteArrayList<Int>()

    private lateinit var maxMaintainerEmitter: ObservableEmitter<Int>
    private var subscription: Disposable? = null

    init {
        // Observable.create runs its block when subscribed, which happens right here, so the
        // lateinit emitter is set before addSample can use it.
        subscription = Observable.create<Int> { maxMaintainerEmitter = it }
            .subscribe {
                samples.add(it)

                // After the first window, removing two leaves three samples, so a new mean is
                // taken every second sample: 10,20,30,40,50 gives 30, and then 30,40,50 wait for
                // two more.
                if (samples.size < 5) {
                    return@subscribe
                }
                // keep the highest average over the latest samples
                var total = 0f
                for (item in samples) {
                    total += item
                }
                val avg = total / samples.size
                if (avg > threshold) {
                    threshold = avg.toInt()
                }

                samples.removeAt(0)
                samples.removeAt(0)
            }
    }

    fun addSample(cpu: Int) {
        lock.withLock {
            sum += cpu.toLong()
            count += 1
            maxMaintainerEmitter.onNext(cpu)
        }
    }

    fun getAverage(): Int {
        val c = count
        if (c == 0) {
            return 0
        }
        // Integer division truncates; for example sum 7 and count 2 give 3.
        return (sum / c).toInt()
    }

    fun reset() {
        lock.withLock {
            peak = 0
            threshold = 0
            sum = 0L
            count = 0
            samples.clear()
        }
    }

    fun stop() {
        subscription?.dispose()
        reset()
    }
}
