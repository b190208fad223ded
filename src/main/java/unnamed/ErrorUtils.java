package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.FbRuntime;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.exception.ApiStatusException;

import java.io.IOException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

import retrofit2.HttpException;

/** Sorts request errors: HTTP status codes (FbRuntime handles 401), a wrong device clock, no network. */
public class ErrorUtils {

    public static final ErrorUtils instance = new ErrorUtils();

    public boolean isHttpError(int code, Throwable e) {
        if (!(e instanceof HttpException) && !(e instanceof ApiStatusException)) {
            return false;
        }
        return FbRuntime.getInstance().handleErrorCode(code, e);
    }

    /** Certificates seem expired or not yet valid when the phone's clock is wrong. */
    public boolean isDeviceTimeError(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof CertificateExpiredException || t instanceof CertificateNotYetValidException) {
                return true;
            }
        }
        return false;
    }

    public boolean isNetworkError(Throwable e, String message) {
        if (e instanceof IOException && !(e instanceof ApiException)) {
            ToastUtils.showShort(message);
            return true;
        }
        return false;
    }
}
