package com.vallenix.android.business.common.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.webview.FbWebView;

import unnamed.BrowserViewHolder;
import unnamed.FbWebChromeClient;
import unnamed.SessionCookies;
import unnamed.StatusBarUtil;

/**
 * 网页容器的浏览逻辑：网页标题交给 PageCallback，全屏视频放进 BrowserViewHolder，网页选文件经 onActivityResult 回传，
 * 加载前把登录会话 cookie 同步给 WebView，返回键先退出全屏、再回退网页历史。
 */
public class Browser {

    public interface PageCallback {
        void onReceivedTitle2(WebView webView, String title);
    }

    private static final int REQUEST_FILE_CHOOSER = 0x6201;

    private final Activity activity;
    private final FbWebView webView;
    private final BrowserViewHolder viewHolder;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ValueCallback<Uri[]> filePathCallback;

    public Browser(Activity activity, FbWebView webView, LifecycleOwner lifecycleOwner,
                   BrowserViewHolder viewHolder, PageCallback pageCallback) {
        this.activity = activity;
        this.webView = webView;
        this.viewHolder = viewHolder;
        webView.bindLifecycle(lifecycleOwner);
        webView.setWebChromeClient(new FbWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                pageCallback.onReceivedTitle2(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customViewCallback = callback;
                viewHolder.showFullScreen(view);
            }

            @Override
            public void onHideCustomView() {
                exitFullScreen();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
    }

    public FbWebView getWebView() {
        return webView;
    }

    /**
     * @param isFloatBar 标题栏浮在网页上时，网页铺到状态栏下面
     */
    public void loadUrl(String url, boolean isFloatBar) {
        if (isFloatBar) {
            StatusBarUtil.setTransparent(activity.getWindow());
        }
        SessionCookies.syncWebViewCookies(activity);
        webView.loadUrl(url);
    }

    public boolean goBack() {
        if (viewHolder.isFullScreen()) {
            exitFullScreen();
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    private void exitFullScreen() {
        viewHolder.hideFullScreen();
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
