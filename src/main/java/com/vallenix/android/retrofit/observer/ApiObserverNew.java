/*
 * Like ApiObserver, but it treats both non-2xx Retrofit Responses and BaseRsp replies whose code
 * is not 1 as errors, so onData only receives accepted values. Errors pass through handleError to
 * the static showError. showError feeds HTTP failures to the shared BaseObserver helpers and then,
 * if shouldShowError allows, picks a toast text. onAfterNext runs after both onData and error
 * handling.
 */
package com.vallenix.android.retrofit.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;

import com.blankj.utilcode.util.ObjectUtils;
import retrofit2.Response;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
public abstract class ApiObserverNew<T> extends LifecycleApiObserver<T> {
    public void onAfterNext() {
    }

    public abstract void onData(T t);

    public boolean shouldShowError(Throwable e) {
        return true;
    }

    /**
     * For an HttpException, both helpers are called with its status code. Any other throwable
     * leaves showNetworkError false.
     */
    public static void showError(Throwable e, boolean showToast) {
        String message;
        boolean isHttpException = e instanceof HttpException;
        boolean showNetworkError = false;
        if (isHttpException) {
            int code = ((HttpException) e).code();
            BaseObserver.isHandledHttpError(code, e);
            showNetworkError = BaseObserver.showNetworkError(code, e, null);
        }
        if (showToast) {
            String str = null;
            // The device time check runs first, so its text is shown even when the network helper
            // returned true.
            if (BaseObserver.isDeviceTimeError(e)) {
                message = "您的手机时间不正确，请调整手机时间";
            } else if (!showNetworkError) {
                if (e instanceof ApiRspContentException) {
                    str = ((ApiRspContentException) e).getMessage();
                }
                message = ObjectUtils.isEmpty(str) ? "网络错误，请稍后重试" : str;
            } else {
                return;
            }
            ToastUtils.showShort(message);
        }
    }

    public void handleError(Throwable e) {
        showError(e, shouldShowError(e));
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
        onAfterNext();
    }

    @Override
    public void onNext(T t) {
        if (t instanceof Response) {
            Response httpResponse = (Response) t;
            int code = httpResponse.code();
            if (!(code >= 200 && code < 300)) {
                onError(new HttpException(httpResponse));
                return;
            }
        }
        // Example: a BaseRsp with code 0 and a msg becomes an ApiRspContentException carrying code
        // 0 and that msg. It then follows the error path instead of reaching onData.
        if ((t instanceof BaseRsp) && !((BaseRsp) t).isSuccess()) {
            BaseRsp baseRsp = (BaseRsp) t;
            onError(new ApiRspContentException(baseRsp.getCode(), baseRsp.getMsg()));
            return;
        }
        onData(t);
        onAfterNext();
    }

    public ApiObserverNew() {
        this(null);
    }

    public ApiObserverNew(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
