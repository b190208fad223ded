/*
 * Removes the observed activity from SlideVerifyManager.activities when its lifecycle is
 * destroyed, so a later manual close won't finish it.
 */
package com.vallenix.android.business.common.security.verification

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.common.activity.FbActivity

internal class SlideVerifyManagerRegisterFinishWhenManualCloseClosure : DefaultLifecycleObserver {

    /**
     * Must be assigned before onDestroy fires, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: FbActivity

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        SlideVerifyManager.activities.remove(activity)
    }
}
