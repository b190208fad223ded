package unnamed;

import android.webkit.CookieManager;

/** One-time global WebView setup: web pages keep the session cookies. */
public class WebViewSetup {

    private static boolean done;

    public static synchronized void init() {
        if (!done) {
            CookieManager.getInstance().setAcceptCookie(true);
            done = true;
        }
    }
}
