/*
 * Keeps a process-wide list of bridge classes and the base type they share. FbWebView reads the
 * list while it is being built. Registering or removing a class therefore affects only WebViews
 * created afterwards.
 */
package com.vallenix.android.webview;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * javaScript method manager
 */
public class JsMethodManager {

    /**
     * Static and unsynchronised; the order of the list is the order in which bridges are created.
     */
    static List<Class<? extends JsMethodBase>> jsMethodClassList = new ArrayList<>();

    public static void registerJsMethod(final Class<? extends JsMethodBase> clz) {
        // Registering the same class twice leaves a single entry.
        if (!jsMethodClassList.contains(clz)) {
            jsMethodClassList.add(clz);
        }
    }

    public static void unregisterJsMethod(final Class<? extends JsMethodBase> clz) {
        jsMethodClassList.remove(clz);
    }

    public abstract static class JsMethodBase {

        public WebView webView;

        /**
         * The interface name comes from a subclass override called during construction, so it must
         * not rely on subclass fields; the subclasses shown return constants.
         */
        @SuppressLint("JavascriptInterface")
        public JsMethodBase(final WebView webView) {
            this.webView = webView;
            this.webView.addJavascriptInterface(this, getInterfaceName());
        }

        public abstract String getInterfaceName();
    }
}
