/*
 * Lifecycle observer that passes null to completer once its owner reports ON_DESTROY; every other
 * lifecycle event is ignored.
 */
package com.vallenix.android.app.ui.ani

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.Consumer

internal class ViewAniManagerWindowAlphaAniClosure : LifecycleEventObserver {
    /**
     * Must be assigned before ON_DESTROY arrives.
     */
    lateinit var completer: Consumer<Void?>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            completer.accept(null)
        }
    }
}
