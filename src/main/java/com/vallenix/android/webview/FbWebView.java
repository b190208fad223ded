/*
 * Creates a WebView with JavaScript, DOM storage and zoom settings preset, and attaches the
 * JavaScript bridge objects. At construction, every class registered in JsMethodManager is built
 * by reflection, followed by the two built-in bridges. Each bridge constructor adds itself to this
 * view as a JavaScript interface. bindLifecycle ties resume, pause and teardown to a
 * LifecycleOwner. Teardown detaches the clients, removes the view from its parent and destroys it.
 */
package com.vallenix.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.webview.JsMethodManager.JsMethodBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import unnamed.FbWebChromeClient;
import unnamed.FbWebViewClient;
import unnamed.WebViewSetup;

public class FbWebView extends WebView {
    /**
     * Kept in step by the overloaded setters below, so they hold the clients last set through
     * those overloads.
     */
    public FbWebViewClient webViewClient;
    public FbWebChromeClient webChromeClient;

    /**
     * Does nothing; it is called during lifecycle teardown before the view is destroyed.
     */
    public void release() {
    }

    public FbWebView(Context context) {
        super(context);

        initWebView();
    }

    public FbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWebView();
    }

    public FbWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initWebView();
    }

    /**
     * Each call adds another observer, so binding twice would run the destroy sequence twice.
     */
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                FbWebView.this.onResume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                FbWebView.this.onPause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // The order matters: loading stops and the callbacks are cut before the view is
                // detached, and destroy comes last, once the view has no parent.
                FbWebView webView = FbWebView.this;
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                // Because FbWebViewClient must be a WebViewClient for the override to compile, a
                // null argument resolves to the more specific FbWebView overload, which also
                // clears the webViewClient field; the same holds for the chrome client on the next
                // line.
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.setDownloadListener(null);
                release();
                ViewParent vp = webView.getParent();
                if (vp != null) {
                    ((ViewGroup) vp).removeView(webView);
                }
                webView.destroy();
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
    }

    /**
     * Runs from every constructor, so all instances get the same settings and bridges.
     */
    public final void initWebView() {
        setFadingEdgeLength(0);
        setVerticalFadingEdgeEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 适应屏幕;
        settings.setSupportZoom(false); // 是否支持缩放
        settings.setBuiltInZoomControls(false); // 是否显示缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false); // 允许媒体文件自动播放

        setWebViewClient(new FbWebViewClient(getContext()));
        setWebChromeClient(new FbWebChromeClient());

        // Each class needs a public constructor taking a WebView. A class without one, or whose
        // constructor throws, is logged and skipped, and the loop goes on to the next.
        final List<Class<? extends JsMethodBase>> jsMethodClassList = JsMethodManager.jsMethodClassList;
        for (Class<? extends JsMethodBase> clz : jsMethodClassList) {
            Constructor constructor = null;
            try {
                constructor = clz.getConstructor(WebView.class);
                constructor.newInstance(this);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // The two built-in bridges are added after the registered ones, whatever the list holds.
        new HybridCommonMethods(this);
        new HybridFileMethods(this);

        // Remote debugging follows the app's debuggable flag.
        setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isDebuggable());

        // 允许 http 与 https 混合内容（兼容模式）
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        WebViewSetup.init();
    }

    public void setWebChromeClient(FbWebChromeClient client) {
        super.setWebChromeClient(client);
        webChromeClient = client;
    }

    public void setWebViewClient(FbWebViewClient client) {
        super.setWebViewClient(client);
        webViewClient = client;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
    }

    public interface OnScrollChangeListener {
    }
}
