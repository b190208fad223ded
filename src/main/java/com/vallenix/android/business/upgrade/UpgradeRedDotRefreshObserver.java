/*
 * Lifecycle observer whose only effect is refreshing the red-dot state through RedDotManager when
 * the observed owner is destroyed; every other callback just calls the interface's default
 * implementation, which does nothing.
 */
package com.vallenix.android.business.upgrade;

import androidx.annotation.NonNull;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.RedDotManager;

class UpgradeRedDotRefreshObserver implements DefaultLifecycleObserver {

    @Override
    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        // Does not call the default implementation; the refresh is the whole reaction to
        // destruction.
        RedDotManager.getInstance().refresh();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
