package com.vallenix.android.util

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import com.vallenix.android.log.logback.ExternalMarker
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import unnamed.gb
import unnamed.ps1
import unnamed.s30
import unnamed.sa1
import unnamed.uo2

class ActivityLaunchTime(activity: Activity) {
    private var launched = false
    private val activityRef = WeakReference(activity)
    private var subscription: s30? = null
    private var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    private var timer: gb? = null

    fun createTimer() {
        timer = gb()
    }

    private fun scheduleLaunchCheck() {
        timer?.d()

        subscription?.dispose()
        subscription = ps1.r(1)
            .c(5, TimeUnit.SECONDS)
            .t(uo2.b())
            .E(uo2.b())
            .z {
                reportLaunch()
            }
    }

    private fun register() {
        val activity = activityRef.get() ?: return
        val contentView = activity.findViewById<View?>(android.R.id.content) ?: return
        val observer = contentView.viewTreeObserver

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
        if (launched) {
            return
        }
        launched = true
        unregister()

        val currentTimer = timer ?: return
        val elapsedTime = currentTimer.c()

        val activity = activityRef.get() ?: return

        val marker = ExternalMarker.create(
            "page_launch",
            "page",
            activity.javaClass.name,
            "time",
            "$elapsedTime"
        )
        sa1.c.debug(marker, "")
    }

    fun startObserve() {
        register()
    }

    fun onPause() {
        reportLaunch()
    }

    fun onStop() {
        reportLaunch()
    }
}
