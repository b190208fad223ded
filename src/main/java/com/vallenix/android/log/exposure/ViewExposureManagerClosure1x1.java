/*
 * Ties an ExposureHelper to an Android lifecycle: when the owner is destroyed, it releases the
 * helper and unregisters itself. Both public fields must be assigned before the observer is added,
 * because onDestroy dereferences both of them. The other callbacks only delegate to the interface
 * defaults.
 */
package com.vallenix.android.log.exposure;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import unnamed.ExposureHelper;

class ViewExposureManagerClosure1x1 implements DefaultLifecycleObserver {

    /**
     * This must be the lifecycle this observer was added to, so that onDestroy removes it from the
     * right place.
     */
    public Lifecycle lifecycle;
    public ExposureHelper exposureHelper;

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The helper is released before the observer is removed, so the release still happens on
        // the destroy event.
        exposureHelper.release();
        // stop observing once the owner is destroyed
        lifecycle.removeObserver(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

}
