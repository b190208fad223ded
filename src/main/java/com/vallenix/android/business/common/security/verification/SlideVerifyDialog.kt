/*
 * Shows a non-cancelable dialog whose WebView loads a slide-verification page for one abxContextId
 * and reports the page's outcome back to native code. The page talks to the dialog through
 * JsBridge, which is registered under the JavaScript name Verification. onData carries a JSON
 * result that is parsed into VerificationData, and onClose signals a manual close. Both are
 * forwarded to dataCallback or manualCloseCallback on the UI thread. VerifyWebViewClient only adds
 * logging of page and error events, while the load listener hides the loading view once a page
 * finishes.
 */
package com.vallenix.android.business.common.security.verification

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.business.common.R
import com.vallenix.android.business.common.databinding.CommonSliderVerificationViewBinding
import com.vallenix.android.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.squareup.moshi.JsonClass
import kotlin.reflect.typeOf
import okio.Buffer
import androidx.core.util.Consumer
import com.squareup.moshi.adapter
import unnamed.ApiHost
import unnamed.FbWebViewClient
import unnamed.LogTags
import unnamed.Logger
import unnamed.MoshiProvider

/**
 * The dialog never dismisses itself when the page reports data or asks to close; whether it goes
 * away is left entirely to the two callbacks passed in here.
 */
class SlideVerifyDialog(
    context: Context,
    val abxContextId: String,
    val dataCallback: Consumer<VerificationData>,
    val manualCloseCallback: Runnable,
) : Dialog(context, R.style.Dialog_Transparent) {

    @ViewBinding
    private lateinit var binding: CommonSliderVerificationViewBinding

    /**
     * Joins the "www" host with a fixed path. For host H and id abc the result is
     * H/fpr/verification/captcha/android/abc/true, where %b turns true into the text true.
     */
    fun buildUrl(abxContextId: String): String {
        return String.format(
            "%s/fpr/verification/captcha/%s/%s/%b",
            ApiHost.getHost("www"),
            "android",
            abxContextId,
            true
        )
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // Back first walks the WebView history. On the first page it only shows a toast,
            // because setCancelable(false) makes Dialog.onBackPressed skip cancel(), so the dialog
            // stays open.
            ToastUtils.showShort("请完成验证")
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommonSliderVerificationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With cancelable off, neither the back key nor a touch outside can cancel the dialog, so
        // only the bridge callbacks can end it.
        setCancelable(false)
        // Consume clicks on the root view
        binding.root.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The bridge registers itself on the WebView in its init block, so no reference needs to
        // be kept here. JavaScript interface methods are called off the UI thread, which is why
        // both callbacks are moved onto it.
        JsBridge(
            binding.webView,
            { data ->
                ThreadUtils.runOnUiThread {
                    dataCallback.accept(data)
                }
            },
            {
                ThreadUtils.runOnUiThread {
                    manualCloseCallback.run()
                }
            }
        )

        val webViewClient = createWebViewClient()
        webViewClient.setLoadListener(object : FbWebViewClient.LoadListener {
            override fun onLoadFinished(view: WebView, url: String) {
                binding.loadingView.hide()
            }

            override fun onLoadStarted(view: WebView, url: String) {
            }
        })
        // The client is installed before loadUrl so that the first page's start, finish and error
        // events reach it.
        binding.webView.webViewClient = webViewClient

        val url = buildUrl(abxContextId)
        binding.webView.loadUrl(url)
        // The same URL is also handed to the analytics SDK's JS hook.
        JSHookAop.loadUrl(binding.webView, url)
    }

    /**
     * Returns a VerifyWebViewClient, which logs events on top of FbWebViewClient's own handling.
     */
    fun createWebViewClient(): FbWebViewClient {
        return VerifyWebViewClient(context)
    }

    class JsBridge(
        webView: WebView,
        val dataCallback: Consumer<VerificationData>,
        val closeCallback: Runnable,
    ) {

        init {
            // After this, the page can call Verification.onData(json) and Verification.onClose().
            webView.addJavascriptInterface(this, "Verification")
        }

        /**
         * Parses the page's JSON string, so {"result":1} becomes VerificationData(result = 1).
         * Malformed input makes runCatching yield null, and the unchecked cast lets that null
         * reach dataCallback.
         */
        @OptIn(ExperimentalStdlibApi::class)
        @JavascriptInterface
        fun onData(data: String) {
            Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify h5 onData: data = $data")
            val result = kotlin.runCatching {
                MoshiProvider.get().adapter<VerificationData?>(typeOf<VerificationData?>())
                    .fromJson(Buffer().writeUtf8(data))
            }.getOrNull()
            @Suppress("UNCHECKED_CAST")
            (dataCallback as Consumer<VerificationData?>).accept(result)
        }

        @JavascriptInterface
        fun onClose() {
            closeCallback.run()
        }

        companion object
    }

    /**
     * Each override calls super first, so FbWebViewClient's behaviour runs unchanged, and then
     * logs under SLIDE_VERIFY.
     */
    class VerifyWebViewClient(context: Context) : FbWebViewClient(context) {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify webViewClient-> onPageFinished: url = $url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify webViewClient-> onPageStarted: url = $url")
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify webViewClient-> onReceivedError1: errorCode = $errorCode, description = $description, failingUrl = $failingUrl")
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify webViewClient-> onReceivedHttpError: statusCode = ${errorResponse?.statusCode}, reasonPhrase = ${errorResponse?.reasonPhrase}, failingUrl = ${request.url}")
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify webViewClient-> onReceivedSslError: errorCode = ${error?.primaryError}, failingUrl = ${error?.url}")
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // The getters of WebResourceError exist only from API 23, so on older versions this
            // overload logs nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.instance.debug(LogTags.SLIDE_VERIFY, "slideVerify webViewClient-> onReceivedError2: errorCode = ${error.errorCode}, description = ${error.description}, failingUrl = ${request.url}")
            }
        }
    }

    /**
     * By its constants, result is 1 for success and -1 for failure. SlideVerifyManager only tests
     * for RESULT_SUC, so any other value counts as a failure.
     */
    @JsonClass(generateAdapter = true)
    data class VerificationData(
        val result: Int,
    ) {
        companion object {
            internal const val RESULT_SUC = 1

            internal const val RESULT_FAIL = -1
        }
    }

    companion object
}
