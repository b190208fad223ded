/*
 * Splits ApiObserver results that hold BaseRsp replies into a payload callback and a failure
 * callback.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;

@Deprecated
public abstract class RspObserver<T> extends ApiObserver<BaseRsp<T>> {
    public abstract void onSuccessData(@NonNull T t);

    public void onFailure(BaseRsp<T> baseRsp) {
    }

    @Override
    public void onData(BaseRsp<T> baseRsp) {
        // A success code with a null payload also goes to onFailure, whose default does nothing.
        if (baseRsp.isSuccess() && baseRsp.getData() != null) {
            onSuccessData(baseRsp.getData());
        } else {
            onFailure(baseRsp);
        }
    }
}
