/*
 * Unpacks BaseRsp replies. A code of 1 with a payload goes to onSuccessData, a code of 1 with no
 * payload goes to onEmptyData, and any other code is reported through handleError.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import androidx.lifecycle.LifecycleOwner;

public abstract class BaseRspObserver<T> extends BaseObserver<BaseRsp<T>> {
    public abstract void onSuccessData(@NonNull T t);

    /**
     * Relies on the base no-argument constructor, so there is no lifecycle owner and nothing
     * disposes automatically.
     */
    public BaseRspObserver() {
    }

    public BaseRspObserver(LifecycleOwner lifecycleOwner) {
        this(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public BaseRspObserver(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super(lifecycleOwner, event);
    }

    public void onEmptyData(@NonNull BaseRsp<T> baseRsp) {
    }

    @Override
    public final void onData(@NonNull BaseRsp<T> baseRsp) {
        if (baseRsp.isSuccess()) {
            // getData falls back to datas, so onEmptyData runs only when both fields are null.
            if (baseRsp.getData() != null) {
                onSuccessData(baseRsp.getData());
            } else {
                onEmptyData(baseRsp);
            }
        } else {
            // The reply's own code, for example 0, becomes the code passed to handleError.
            handleError(baseRsp.getCode(), new ApiRspContentException(baseRsp.getCode(), baseRsp.getMsg()));
        }
    }
}
