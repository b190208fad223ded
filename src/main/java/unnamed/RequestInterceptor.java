/*
 * OkHttp interceptor that rewrites, encrypts and forwards each request, then reacts to the
 * response. intercept first swaps the host placeholder token for a dev or live base path. For URLs
 * that ApiHost.isAppUrl accepts, it appends shared query parameters and a slide-verification
 * context id. Every request is then encrypted and sent, the response goes through
 * SlideVerifyManager, and a "forcetype" header may trigger a dialog on the top activity. The
 * consent supplier is read again on every request.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.fenronia.android.gongwen.common.config.AppConfigManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.vallenix.android.business.common.api.ApcIdManager;
import com.vallenix.android.business.common.request.encryption.RequestEncryptionUtil;
import com.vallenix.android.business.common.security.verification.SlideVerifyManager;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;

import java.io.IOException;
import java.net.URI;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    /**
     * Read on each call to appendCommonParams, so a change in consent applies to the next request
     * without rebuilding the interceptor.
     */
    public final Supplier<Boolean> agreedSupplier;

    public RequestInterceptor(Supplier<Boolean> supplier) {
        agreedSupplier = supplier;
    }

    /**
     * Parameters come out in append order, returned without a leading "?". With agreed true the
     * query carries deviceId; with false it carries agreeprivacy=0 and no deviceId.
     */
    public static String buildQuery(boolean agreed) {

        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("version", FbAppConfig.getInstance().getVersionName());
        builder.appendQueryParameter("vendor", FbAppConfig.getInstance().getChannelName());
        builder.appendQueryParameter("app", FbAppConfig.getInstance().getBrand());
        builder.appendQueryParameter("apcid", String.valueOf(ApcIdManager.INSTANCE.getTypeValue()));
        builder.appendQueryParameter("viewfrom", "android");

        if (agreed) {
            builder.appendQueryParameter("deviceId", DeviceInfo.getInstance().getDeviceId());
        } else {
            builder.appendQueryParameter("agreeprivacy", "0");
        }

        builder.appendQueryParameter("isReviewVersion", AppConfigManager.INSTANCE.isReviewVersion() ? "1" : "0");

        return builder.build().getQuery();
    }

    /**
     * Returns false when the user is logged out, the header is not 1 or 2, or the top activity is
     * missing or not an FbActivity. Otherwise it posts the dialog to the UI thread.
     */
    public final boolean handleForceType(Response response) {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            return false;
        }

        int forceType = 0;
        try {
            // A missing header defaults to "0", and a non-numeric value such as "abc" falls back
            // to 0; either way no dialog is shown.
            forceType = Integer.valueOf(response.header("forcetype", "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            forceType = 0;
        }
        if (forceType != 1 && forceType != 2) {
            return false;
        }
        // The lambda needs an effectively final copy.
        final int fforceType = forceType;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return false;
        }
        if (!(activity instanceof FbActivity)) {
            return false;
        }
        FbActivity fbActivity = (FbActivity) activity;
        fbActivity.runOnUiThread(() -> showForceDialog(fforceType, fbActivity));
        // The dialog is already scheduled, so a 200 returns false and a 403 returns true.
        return !(response.code() >= 200 && response.code() < 300);
    }

    public static void showForceDialog(int forceType, FbActivity activity) {
        // forcetype 2 shows the strict dialog and 1 the default one.
        if (2 == forceType) {
            ForceDialogs.showStrict(activity, false);
        } else {
            ForceDialogs.showDefault(activity);
        }
    }

    public final String replaceHost(String url) {
        String baseApi = FbAppConfig.getInstance().isDev() ? "api.staging-host.example" : "api.live-host.example";

        // String.replace substitutes every occurrence of the token with prefix + host +
        // "/cooperation-nofb/android/".
        String replaceAfter = String.format("%s%s/cooperation-nofb/android/", ApiHost.prefix(), baseApi);
        return url.replace(HostPlaceholder.TOKEN, replaceAfter);
    }


    public String appendCommonParams(String url) {
        String domain = URI.create(url).getHost();
        String queryStr = buildQuery(agreedSupplier.get());
        // "…/a?x=1" becomes "…/a?x=1&version=…", while "…/a" becomes "…/a?version=…".
        if (url.contains("?")) {
            url = url + "&" + queryStr;
        } else {
            url = url + "?" + queryStr;
        }
        return url;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();
        String url = request.url().toString();
        // The token is substituted first, so the isAppUrl check below sees the resolved URL.
        if (url.contains(HostPlaceholder.TOKEN)) {
            url = replaceHost(url);
        }

        if (ApiHost.isAppUrl(url)) {
            url = appendCommonParams(url);
            // The context id is derived using the request's original HttpUrl alongside the
            // rewritten string.
            url = SlideVerifyManager.INSTANCE.appendContextId(url, request.url());
            // The request is rebuilt only inside this branch; other requests keep their original
            // URL.
            request = request.newBuilder().url(url).build();
        }

        // Encryption runs after the rewrite, so the encrypted request carries the appended
        // parameters.
        Request encryptRequest = RequestEncryptionUtil.encryptRequest(request);
        Response response = chain.proceed(encryptRequest);
        // The forcetype check reads the response returned here, which may differ from the one
        // proceed produced.
        response = SlideVerifyManager.INSTANCE.intercept(chain, response);

        handleForceType(response);
        return response;
    }
}
