/*
 * Narrows BaseObserver so subclasses implement onResult, which receives each non-null value. The
 * constructors default to disposing on ON_DESTROY.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

public abstract class BaseApiObserver<T> extends BaseObserver<T> {
    public abstract void onResult(@NonNull T t);

    public BaseApiObserver() {
        this(null);
    }

    public BaseApiObserver(LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseApiObserver(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super(lifecycleOwner, event);
    }

    /**
     * Declared final so BaseObserver.onNext's null check always runs before onResult.
     */
    @Override
    public final void onData(@NonNull T t) {
        onResult(t);
    }
}
