/*
 * Base for the deprecated observers: it registers itself with an optional lifecycle owner and
 * keeps the Disposable from onSubscribe. Unlike BaseObserver it has no configurable event, and
 * ON_DESTROY disposes the subscription. Registration happens directly on the main thread or is
 * posted there from other threads. When posted, it takes effect only after the constructor
 * returns.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.blankj.utilcode.util.ThreadUtils;
import io.reactivex.Observer;

@Deprecated
public abstract class LifecycleApiObserver<T> implements Observer<T>, LifecycleObserver {
    public Disposable disposable;

    public LifecycleApiObserver(final LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycleOwner.getLifecycle().addObserver(this);
            } else {
                // Lifecycle observers must be registered on the main thread
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LifecycleApiObserver.this.registerLifecycle(lifecycleOwner);
                    }
                });
            }
        }
    }

    private void registerLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Does nothing when no subscription has arrived yet or it is already disposed, so a repeated
     * call has no further effect.
     */
    public final void disposeSubscription() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    /**
     * Not final, so an override must call disposeSubscription itself or the subscription outlives
     * destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposeSubscription();
    }

    /**
     * Completion does nothing by default, and subclasses may override it.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }
}
