/*
 * Serves as a single observer for RxJava Observable, Single and Maybe streams and ties the
 * subscription to an Android lifecycle. It stores the Disposable from onSubscribe and disposes it
 * when the owner reaches the one lifecycle event chosen at construction. Each value or error is
 * bracketed by onStart and onFinally. Null values and errors both go to handleError together with
 * a status code. The static helpers delegate error classification to ErrorUtils.instance.
 */
package com.vallenix.android.retrofit.observer;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.retrofit.exception.ApiStatusException;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;

import io.reactivex.disposables.Disposable;
import unnamed.ErrorUtils;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.blankj.utilcode.util.ThreadUtils;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

public abstract class BaseObserver<T> implements Observer<T>, SingleObserver<T>, MaybeObserver<T>, LifecycleObserver {
    /**
     * Set by onSubscribe and null until then. Each lifecycle handler checks for null before
     * disposing.
     */
    public Disposable disposable;

    /**
     * Only ON_DESTROY, ON_PAUSE or ON_STOP lead to disposal. With any other event value, the
     * lifecycle never disposes the subscription.
     */
    public final Lifecycle.Event event;

    public interface ErrorPredicate {
        boolean matches(int code, Throwable e);
    }

    public BaseObserver() {
        this(null);
    }

    public BaseObserver(@Nullable LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * With a null owner no lifecycle registration happens, and the subscription lasts until the
     * stream ends or is disposed elsewhere.
     */
    public BaseObserver(@Nullable final LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        this.event = event;
        if (lifecycleOwner != null) {
            // When called off the main thread, registration is posted and takes effect only after
            // this constructor returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lifecycleOwner.getLifecycle().addObserver(this);
            } else {
                // Lifecycle observers must be registered on the main thread
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseObserver.this.registerLifecycle(lifecycleOwner);
                    }
                });
            }
        }
    }

    private void registerLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * All three handlers are invoked on their lifecycle events, but each disposes only when its
     * event matches event. For example, with ON_PAUSE, onPause disposes while onStop and onDestroy
     * return early.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (this.event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (this.event != Lifecycle.Event.ON_PAUSE) {
            return;
        }
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (this.event != Lifecycle.Event.ON_STOP) {
            return;
        }
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    /**
     * Returns false for a null throwable and otherwise whatever ErrorUtils reports. handleError
     * ignores the result.
     */
    public static boolean isHandledHttpError(int code, Throwable e) {
        if (e == null) {
            return false;
        }
        return ErrorUtils.instance.isHttpError(code, e);
    }

    public static boolean isDeviceTimeError(Throwable e) {
        if (e == null) {
            return false;
        }
        return ErrorUtils.instance.isDeviceTimeError(e);
    }

    /**
     * A null message is replaced by a fixed default text before it is passed to ErrorUtils along
     * with the throwable.
     */
    public static boolean showNetworkError(int code, Throwable e, String message) {
        if (e == null) {
            return false;
        }
        ErrorUtils errorUtils = ErrorUtils.instance;
        if (message == null) {
            message = "网络不可用";
        }
        return errorUtils.isNetworkError(e, message);
    }

    /**
     * Default error handling, which subclasses can override. BaseRspObserver also calls it for
     * replies with a failure code.
     */
    public void handleError(int code, Throwable e) {
        showNetworkError(code, e, null);
        isHandledHttpError(code, e);
    }

    /**
     * Final no-op, so a Maybe that completes empty triggers none of onStart, onData or onFinally.
     */
    @Override
    public final void onComplete() {
    }

    public void onFinally() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    public abstract void onData(@NonNull T t);

    /**
     * Example: an HttpException with status 500 gives code 500, an ApiStatusException gives its
     * status code, and anything else gives 0. onStart and onFinally bracket the call, as in
     * onNext.
     */
    @Override
    public final void onError(Throwable e) {
        int code;
        onStart();
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        } else {
            code = e instanceof ApiStatusException ? ((ApiStatusException) e).getStatusCode() : 0;
        }
        handleError(code, e);
        onFinally();
    }

    /**
     * Single and Maybe successes reuse onNext, so they get the same null check and the same
     * onStart/onFinally bracket.
     */
    @Override
    public final void onSuccess(T t) {
        onNext(t);
    }

    @Override
    public final void onNext(T t) {
        onStart();
        // A null value is reported as a packet error with code 0 instead of reaching onData, which
        // is declared @NonNull.
        if (t == null) {
            handleError(0, ApiRspContentException.Companion.createPacketError());
        } else {
            onData(t);
        }
        onFinally();
    }

    public void onStart() {
    }
}
