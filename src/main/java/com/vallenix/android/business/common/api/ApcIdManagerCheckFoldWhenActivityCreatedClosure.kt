/*
 * On the first FragmentActivity created, this callback asks the window library for that activity's
 * first layout report, and if the report lists any display feature it runs a block on the main
 * thread. The check runs in the activity's lifecycle coroutine scope, so it is cancelled if the
 * activity is destroyed first. The callback removes itself straight away, before the check
 * finishes, and any failure in the check is swallowed.
 */
package com.vallenix.android.business.common.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull

class ApcIdManagerCheckFoldWhenActivityCreatedClosure(val application: Application): Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            activity.lifecycleScope.launch {
                try {
                    val xwWindowLayoutInfo = WindowInfoTracker.getOrCreate(activity)
                    val del = xwWindowLayoutInfo.windowLayoutInfo(activity)
                    // Suspends until the layout flow emits once; the result is null only if the
                    // flow ends without emitting.
                    val layoutInfo: WindowLayoutInfo? = del.firstOrNull()
                    val foldingFeatures = layoutInfo?.displayFeatures
                    // True when at least one display feature of any kind is reported; a null or
                    // empty list gives false.
                    val isFolding = !foldingFeatures.isNullOrEmpty()
                    if (isFolding) {
                        withContext(Dispatchers.Main, ApcIdManagerCheckFoldWhenActivityCreatedOnActivityCreatedClosure1x1x1())
                    }
                } catch (e: Throwable) {
                }
            }
            // Only the first created FragmentActivity is checked
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
