/*
 * Copies the app's session cookies from the persistent OkHttp cookie store into the Android
 * WebView cookie jar, or empties that jar. getSessionCookies filters stored cookies by a
 * replaceable name list, and syncWebViewCookies turns each match into a cookie string set on a
 * scheme-plus-domain URL. An empty match wipes every WebView cookie instead, and both the sync and
 * clear paths flush afterwards.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.network.cookie.PersistentCookieStore;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Cookie;

public class SessionCookies {

    /**
     * Matching is exact and case-sensitive; setSessionCookieNames swaps in a whole new list rather
     * than editing this one.
     */
    public static List<String> sessionCookieNames = Arrays.asList(
            "sid", "sess", "userid", "persistent",
            "employee", "employee2",
            "tourist"
    );

    public static List<Cookie> getSessionCookies() {
        List<Cookie> cookies = PersistentCookieStore.getInstance().getAllCookies();
        List<Cookie> sessionCookies = new LinkedList<>();
        for (Cookie cookie : cookies) {
            if (sessionCookieNames.contains(cookie.name())) {
                sessionCookies.add(cookie);
            }
        }
        return sessionCookies;
    }


    public static void syncWebViewCookies(Context context) {
        List<Cookie> cookies = getSessionCookies();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // With no matching session cookie, all WebView cookies are removed, so pages see a
        // logged-out state too.
        if(ObjectUtils.isEmpty(cookies)) {
            cookieManager.removeAllCookies(SessionCookies::onCookiesReset);
        } else {
            for (Cookie cookie : cookies) {
                if (cookie == null) continue;
                String cookieName = cookie.name();
                String cookieUrl = (cookie.secure() ? "https://" : "http://") + cookie.domain();
                cookieManager.setCookie(cookieUrl, cookieName + "=" + cookie.value() + "; domain=" + cookie.domain()
                        + "; path=" + cookie.path()
                        + (cookie.secure() ? "; secure" : "")
                        + (cookie.httpOnly() ? "; httponly" : ""));
            }
        }

        // Pushes the in-memory cookie changes to persistent storage.
        cookieManager.flush();
    }

    public static void onCookiesReset(Boolean success) {
    }

    public static void clearAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(SessionCookies::onCookiesCleared);
        cookieManager.flush();
    }

    public static void onCookiesCleared(Boolean success) {
    }

    public static void setSessionCookieNames(List<String> newList) {
        sessionCookieNames = newList;
    }

    /**
     * clearAllCookies is posted to the UI thread, so callers on any thread can request the wipe.
     */
    public static void clearCookiesAsync() {
        ThreadUtils.runOnUiThread(SessionCookies::clearAllCookies);

    }
}
