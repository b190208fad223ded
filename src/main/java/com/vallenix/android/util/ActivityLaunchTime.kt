/*
 * Measures an activity's launch time and logs it once as a "page_launch" marker with the activity
 * class name and elapsed time. createTimer starts a stopwatch, and startObserve hooks a
 * window-focus listener on the content view. When the window gains focus, the timer is stopped and
 * a report is scheduled five seconds later on the io scheduler. onPause, onUserInteraction and
 * onStop report right away. The launched flag lets only the first report through, and reporting
 * also removes the listener and disposes the pending delay. The activity is held weakly.
 */
package com.vallenix.android.util

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import com.vallenix.android.log.logback.ExternalMarker
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppLogger
import unnamed.Stopwatch

class ActivityLaunchTime(activity: Activity) {
    private var launched = false
    private val activityRef = WeakReference(activity)
    private var subscription: Disposable? = null
    private var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    private var timer: Stopwatch? = null

    fun createTimer() {
        timer = Stopwatch()
    }

    private fun scheduleLaunchCheck() {
        timer?.stop()

        // Disposing the earlier delay keeps at most one scheduled report when focus is gained more
        // than once.
        subscription?.dispose()
        subscription = Observable.just(1)
            .delay(5, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe {
                reportLaunch()
            }
    }

    private fun register() {
        val activity = activityRef.get() ?: return
        val contentView = activity.findViewById<View?>(android.R.id.content) ?: return
        val observer = contentView.viewTreeObserver

        // Removing the previous listener stops repeated startObserve calls from stacking listeners
        // on the same observer.
        windowFocusListener?.let {
            observer.removeOnWindowFocusChangeListener(it)
        }

        windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { focused ->
            if (focused) {
                scheduleLaunchCheck()
            }
        }

        observer.addOnWindowFocusChangeListener(windowFocusListener)
    }

    private fun unregister() {
        subscription?.let {
            it.dispose()
            subscription = null
        }

        // If the activity has been collected, the listener field is left as it is.
        val activity = activityRef.get()
        if (activity != null) {
            windowFocusListener?.let { listener ->
                val contentView = activity.findViewById<View?>(android.R.id.content)
                contentView?.viewTreeObserver?.removeOnWindowFocusChangeListener(listener)
            }
            windowFocusListener = null
        }
    }

    private fun reportLaunch() {
        // Runs from several callbacks and from the delayed task; only the first call gets past
        // this check.
        if (launched) {
            return
        }
        launched = true
        unregister()

        // launched is already true here, so without createTimer nothing is ever logged, and later
        // calls return early.
        val currentTimer = timer ?: return
        val elapsedTime = currentTimer.elapsed()

        val activity = activityRef.get() ?: return

        val marker = ExternalMarker.create(
            "page_launch",
            "page",
            activity.javaClass.name,
            "time",
            "$elapsedTime"
        )
        AppLogger.logger.debug(marker, "")
    }

    fun startObserve() {
        register()
    }

    fun onPause() {
        reportLaunch()
    }

    fun onUserInteraction() {
        reportLaunch()
    }

    fun onStop() {
        reportLaunch()
    }
}
