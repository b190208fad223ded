/*
 * BroadcastReceiver that passes each broadcast to the tracking helper and then runs callback.
 */
package com.vallenix.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class HeadsetObserverStartObserveClosure : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        callback.run()
    }

    /**
     * Must be assigned before the first broadcast, or reading this lateinit property throws.
     */
    lateinit var callback: Runnable

}
