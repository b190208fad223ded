package com.vallenix.android.business.common.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.g30
import unnamed.gp3
import unnamed.sf0
import unnamed.wq3

class ApcIdManagerCheckFoldWhenActivityCreatedClosure(val application: Application): Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            activity.lifecycleScope.launch {
                try {
                    val xwWindowLayoutInfo = gp3.a.a(activity)
                    val del = xwWindowLayoutInfo.a(activity)
                    val layoutInfo: wq3? = sf0.n(del)
                    val foldingFeatures = layoutInfo?.a()
                    val isFolding = !foldingFeatures.isNullOrEmpty()
                    if (isFolding) {
                        withContext(g30.c(), ApcIdManagerCheckFoldWhenActivityCreatedOnActivityCreatedClosure1x1x1())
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
