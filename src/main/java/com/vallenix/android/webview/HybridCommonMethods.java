/*
 * Bridge exposed to page scripts under the name "hybridCommon". It offers opening a URL in the
 * system browser, copying text to the clipboard, finishing the top activity and sending a local
 * "back refresh" broadcast.
 */
package com.vallenix.android.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.webview.JsMethodManager.JsMethodBase;

import unnamed.Browser2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HybridCommonMethods extends JsMethodBase {

    /**
     * The base constructor registers this object on the view, so nothing more is needed here.
     */
    public HybridCommonMethods(WebView webView) {
        super(webView);

    }

    @Override
    public String getInterfaceName() {
        return "hybridCommon";
    }

    /**
     * 打开系统浏览器
     */
    @JavascriptInterface
    public void openSystemBrowser(final String url) {
        Browser2.openBrowser(webView.getContext(), url, true);
    }

    /**
     * js 加入到剪切板
     */
    @JavascriptInterface
    public void addToClipboard(String text) {
        ClipboardManager cm =
                (ClipboardManager)webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            // Android 13 and later show their own clipboard confirmation, so the toast is limited
            // to API 32 and below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                ToastUtils.showShort("已复制到剪贴板");
            }
        }
    }

    @JavascriptInterface
    public void back() {
        // This finishes whichever activity is on top, not necessarily the one hosting this view.
        // Bridge methods run off the main thread, so the finish is posted to the UI thread.
        final Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    @JavascriptInterface
    public void backRefresh() {
        // Only receivers registered with LocalBroadcastManager in this process for this exact
        // action string get it.
        LocalBroadcastManager.getInstance(webView.getContext()).sendBroadcast(
                new Intent("broadcast.hybrid.common.back.refresh"));
    }
}
