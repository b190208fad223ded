/*
 * Receives RxJava values, turns a non-2xx Retrofit Response into an error, and hands any other
 * value to onData. After onData it runs onAfterNext and then an optional message toast. Errors are
 * wrapped in ApiException and routed to showErrorToast. That method inspects the wrapped cause and
 * either picks a fixed toast text or passes HTTP failures to the shared BaseObserver helpers.
 * Subclasses supply onData and may override the hooks.
 */
package com.vallenix.android.retrofit.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import retrofit2.Response;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
public abstract class ApiObserver<T> extends LifecycleApiObserver<T> {
    public void handleApiError(ApiException apiException) {
        if (apiException != null) {
            apiException.printStackTrace();
        }
        showErrorToast(apiException);
    }

    public void onAfterNext() {
    }

    public abstract void onData(T t);

    public boolean shouldShowToast(int code) {
        return false;
    }

    /**
     * Toasts the server message only for a BaseRsp whose code is not 1, and only when
     * shouldShowToast accepts that code. The default shouldShowToast returns false.
     */
    public final void showRspToast(T t) {
        if (t instanceof BaseRsp) {
            BaseRsp baseRsp = (BaseRsp) t;
            if (!baseRsp.isSuccess() && shouldShowToast(baseRsp.getCode())) {
                ToastUtils.showShort(baseRsp.getMsg());
            }
        }
    }

    /**
     * The cause is checked because onError passes an ApiException that wraps the real failure. An
     * HttpException cause goes to the shared helpers with no toast here, and a null e shows
     * nothing.
     */
    public void showErrorToast(Throwable e) {
        String str;
        if (e != null) {
            if (e.getCause() instanceof SocketTimeoutException) {
                str = "请求超时";
            } else if (e.getCause() instanceof HttpException) {
                HttpException httpException = (HttpException) e.getCause();
                BaseObserver.showNetworkError(httpException.code(), httpException, null);
                BaseObserver.isHandledHttpError(httpException.code(), httpException);
                return;
            } else if (BaseObserver.isDeviceTimeError(e)) {
                str = "您的手机时间不正确，请调整手机时间";
            } else {
                str = "网络不可用";
            }
            ToastUtils.showShort(str);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Wrapping first means an override of handleApiError always receives an ApiException.
        // onAfterNext then runs on the error path as well.
        handleApiError(new ApiException(e));
        onAfterNext();
    }

    @Override
    public void onNext(T t) {
        // Example: a Response with code 404 fails the 200–299 check and becomes an HttpException
        // routed through onError, so onData is skipped.
        if (t instanceof Response) {
            Response httpResponse = (Response) t;
            int code = httpResponse.code();
            if (!(code >= 200 && code < 300)) {
                onError(new HttpException(httpResponse));
                return;
            }
        }
        onData(t);
        onAfterNext();
        // Runs only after both onData and onAfterNext have returned.
        showRspToast(t);
    }

    public ApiObserver() {
        this(null);
    }

    public ApiObserver(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
