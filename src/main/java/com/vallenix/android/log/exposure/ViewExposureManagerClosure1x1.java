package com.vallenix.android.log.exposure;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import unnamed.ExposureHelper;
import unnamed.LifecycleHost;
import unnamed.LifecycleStateObserver;
import unnamed.LifecycleStateObserverDefaults;

class ViewExposureManagerClosure1x1 implements LifecycleStateObserver {

    public Lifecycle lifecycle;
    public ExposureHelper exposureHelper;

    @Override
    public void onDestroy(@NonNull LifecycleHost owner) {
        exposureHelper.release();
        // stop observing once the owner is destroyed
        lifecycle.d(this);
    }

    @Override
    public void onPause(LifecycleHost owner) {
        LifecycleStateObserverDefaults.onPause(this, owner);
    }

    @Override
    public void onResume(LifecycleHost owner) {
        LifecycleStateObserverDefaults.onResume(this, owner);
    }

    @Override
    public void onCreate(LifecycleHost owner) {
        LifecycleStateObserverDefaults.onCreate(this, owner);
    }

    @Override
    public void onStart(LifecycleHost owner) {
        LifecycleStateObserverDefaults.onStart(this, owner);
    }

    @Override
    public void onStop(LifecycleHost owner) {
        LifecycleStateObserverDefaults.onStop(this, owner);
    }

}
