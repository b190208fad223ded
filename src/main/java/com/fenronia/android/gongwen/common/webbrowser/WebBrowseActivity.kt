/*
 * Routed "/browser" screen that hosts a web page. Request parameters are read first, and query
 * parameters in the url may override them. Together they pick the title bar, float-bar status
 * styling and keyboard padding. The web view and Browser are created lazily on first use in
 * onCreate. The activity forwards back presses, activity results and two account broadcasts to
 * them. A long press on an image opens SaveImageDialog, which asks for storage permission, saves
 * the image and toasts the outcome.
 */
package com.fenronia.android.gongwen.common.webbrowser

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenronia.android.gongwen.common.databinding.ActivityWebBrowseBinding
import com.fenronia.android.gongwen.common.databinding.WebPopWithLongClickBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.app.ui.dialog.DialogManager
import com.vallenix.android.app.ui.titlebar.TitleBar
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.business.common.browser.Browser
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.ui.KeyBoardHeightProvider
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.webview.FbWebView
import com.vallenix.android.webview.HybridFileMethods
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.File
import unnamed.BroadcastReceiverMap
import unnamed.BrowserViewHolder
import unnamed.ImageSaver
import unnamed.Logger
import unnamed.PermissionRequest
import unnamed.StatusBarUtil
import unnamed.ViewBinder

@Route(priority = 1, value = ["/browser"])
open class WebBrowseActivity : BaseActivity() {
    /**
     * Bottom sheet for one image url. Tapping the root or Cancel dismisses it, and Save runs the
     * permission-then-save path.
     */
    class SaveImageDialog(
        private val activity: WebBrowseActivity,
        private val imageUrl: String?,
        manager: DialogManager?
    ) : BaseDialog(activity, manager, null) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Zero dim keeps the page behind fully visible.
            window!!.setDimAmount(0f)
            val webPopWithLongClickBinding = WebPopWithLongClickBinding.inflate(
                layoutInflater
            )
            setContentView(webPopWithLongClickBinding.root)
            setCancelable(true)
            // Lifts the sheet by the reported keyboard inset.
            StatusBarUtil.setKeyboardListener(window) { bottomInset ->
                adjustBottomMargin(
                    webPopWithLongClickBinding,
                    bottomInset.toInt()
                )
            }
            webPopWithLongClickBinding.viewCancel.setOnClickListener { view: View? ->
                onCancelClick(
                    this,
                    view
                )
            }
            webPopWithLongClickBinding.viewSave.setOnClickListener { view: View? ->
                onSaveClick(
                    activity,
                    imageUrl,
                    this,
                    view
                )
            }
            webPopWithLongClickBinding.viewShareWx.visibility = View.GONE
            // Taps on the content container are only tracked, so they do not reach the root
            // listener's dismiss.
            webPopWithLongClickBinding.viewContentContainer.setOnClickListener { view: View? ->
                onCloseClick(
                    view
                )
            }
            webPopWithLongClickBinding.getRoot().setOnClickListener { view: View? ->
                onRootClick(
                    this,
                    view
                )
            }
        }

        companion object {
            private fun adjustBottomMargin(
                binding: WebPopWithLongClickBinding,
                bottomInset: Int
            ) {
                val layoutParams = binding.viewContentContainer.layoutParams as ConstraintLayout.LayoutParams
                // Adds the inset to the current margin rather than replacing it; e.g. a margin of
                // 16 with an inset of 300 becomes 316.
                layoutParams.bottomMargin = layoutParams.bottomMargin + bottomInset
                binding.viewContentContainer.layoutParams = layoutParams
            }

            @SensorsDataInstrumented
            private fun onSaveClick(
                activity: WebBrowseActivity, imageUrl: String?,
                dialog: SaveImageDialog?, view: View?
            ) {
                // The outcome arrives asynchronously in onStoragePermissionResult. The click is
                // tracked right after the request, whatever the answer.
                PermissionRequest.with(activity)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback { isGranted ->
                        onStoragePermissionResult(activity, imageUrl, dialog, isGranted)
                    }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            private fun onStoragePermissionResult(
                activity: WebBrowseActivity,
                imageUrl: String?,
                dialog: SaveImageDialog?,
                isGranted: Boolean
            ) {
                // On denial only a toast is shown; in both branches the dialog is then dismissed.
                if (isGranted) {
                    ImageSaver.save(activity, imageUrl) { file: File ->
                        showSaveResult(
                            file
                        )
                    }
                } else {
                    ToastUtils.showShort("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u5b58\u50a8\u6743\u9650,\u5e76\u91cd\u542f\u5e94\u7528")
                }
                dialog!!.dismiss()
            }

            private fun showSaveResult(file: File) {
                // Success is judged solely by whether the file handed back by ImageSaver exists on
                // disk.
                val isSuccess = FileUtils.isFileExists(file)
                ToastUtils.showShort(if (isSuccess) "\u4fdd\u5b58\u6210\u529f" else "\u4fdd\u5b58\u5931\u8d25")
            }

            @SensorsDataInstrumented
            private fun onCancelClick(dialog: SaveImageDialog?, view: View?) {
                dialog!!.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            @SensorsDataInstrumented
            private fun onCloseClick(view: View?) {
                // Only tracking happens here, so the dialog stays open.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            @SensorsDataInstrumented
            private fun onRootClick(dialog: SaveImageDialog?, view: View?) {
                dialog!!.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * The defaults below apply unless router parameters set them. parseQueryParams may then
     * override title, hasTitleBar, isFloatBar and isLightMode from the url.
     */
    @RequestParam
    private var url: String? = null

    @RequestParam
    private var title: String? = null

    @RequestParam
    private var hasTitleBar = true

    @RequestParam
    private var isFloatBar = false

    @RequestParam
    private var isLightMode = true

    @RequestParam
    private var pageName: String? = null

    /**
     * Lazy, so the provider is only built when code touches keyBoardHeightProvider, which happens
     * only on the isFloatBar paths.
     */
    private val keyBoardHeightProviderLazy = lazy {
        KeyBoardHeightProvider(
            this, window
        )
    }

    /**
     * Subscribes this activity to the two actions handled in onBroadcast.
     */
    override fun onCreateBroadcastConfig(): BroadcastReceiverMap {
        return super.onCreateBroadcastConfig()
            .put("sync.member.status", this)
            .put("action.account.login", this)
    }

    @field:ViewBinding
    private lateinit var binding: ActivityWebBrowseBinding

    /**
     * createBrowser reads webView, so the first browser access also builds the web view.
     */
    private val webViewLazy = lazy { createWebView() }

    /**
     * createBrowser reads binding, so the first access must come after binding is set.
     */
    private val browserLazy = lazy { createBrowser() }

    /**
     * Falls back in order: the intent's "pageName" extra, then the pageName field, then "h5page".
     * Blank values count as absent; e.g. an extra of "  " with a null field yields "h5page".
     */
    override fun getPageName(): String {
        var result = if (getIntent() == null) null else getIntent()
            .getStringExtra("pageName")
        if (result == null || StringUtils.isTrimEmpty(result)) {
            result = pageName
        }
        if (result == null || StringUtils.isTrimEmpty(result)) {
            result = "h5page"
        }
        return result
    }

    override fun applyTitleBarColor() {
        // In float-bar mode the status bar is styled here instead of by the base class. The
        // content is padded by the keyboard height, keeping the page above the keyboard.
        if (isFloatBar) {
            if (isLightMode) {
                StatusBarUtil.setLightStatusBar(getWindow())
            } else {
                StatusBarUtil.setDarkStatusBar(getWindow())
            }
            keyBoardHeightProvider.setListener(object : KeyBoardHeightProvider.KeyBoardHeightListener {
                override fun onKeyboardHeightChanged(height: Int) {
                    binding.content.setPadding(0, 0, 0, height)
                }
            })
            keyBoardHeightProvider.showDeferred()
        } else {
            super.applyTitleBarColor()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is also passed to the browser, after the base class has handled it.
        browser!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The browser consumes the press when it has navigated back in page history; only
        // otherwise does the activity handle it.
        if (browser!!.goBack()) {
            return
        }
        super.onBackPressed()
    }

    override fun onBroadcast(intent: Intent) {
        if (intent.getAction() == "sync.member.status") {
            val webView = browser!!.webView
            if (webView != null) {
                // Calls the page's window.onInterviewCorrectPageData handler when the member
                // status changes.
                webView.loadUrl("javascript:window.onInterviewCorrectPageData()")
                JSHookAop.loadUrl(webView, "javascript:window.onInterviewCorrectPageData()")
            }
        } else if (intent.getAction() == "action.account.login") {
            // After a login broadcast the original url is loaded again.
            browser!!.loadUrl(url!!, isFloatBar)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the float-bar mode uses the provider, so other modes avoid creating it here.
        if (isFloatBar) {
            keyBoardHeightProvider.resetMaxVisibleBottom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty url finishes at once, before the browser or web view are ever created.
        if (ObjectUtils.isEmpty(url)) {
            ToastUtils.showShort("Illegal url")
            finish()
            return
        }
        // Query parsing must precede the two calls below because it can change the flags they
        // read. For example, "…?isFloatBar=true&title=Help" gives float-bar styling and the title
        // "Help".
        parseQueryParams()
        applyTitleBarColor()
        setupTitleBar()
        // First access to browser, which builds the web view and the Browser.
        browser!!.loadUrl(url!!, isFloatBar)
        // Attaches the lazily built web view into the layout's container.
        ViewBinder.bind(binding.webViewContainer, webView)
        setupLongClickListener()
        Logger.log("url", url)
    }

    fun parseQueryParams() {
        val uri: Uri = Uri.parse(url)
        val paramNames = uri.getQueryParameterNames()
        if (paramNames.contains("title")) {
            title = uri.getQueryParameter("title")
        }
        if (paramNames.contains("hasTitleBar")) {
            // A value other than "true" (any case) gives false, and so does a parameter present
            // with no value.
            hasTitleBar = uri.getQueryParameter("hasTitleBar")
                .toBoolean()
        }
        if (paramNames.contains("isFloatBar")) {
            isFloatBar = uri.getQueryParameter("isFloatBar")
                .toBoolean()
        }
        if (paramNames.contains("isLightMode")) {
            isLightMode = uri.getQueryParameter("isLightMode")
                .toBoolean()
        }
    }

    /**
     * Open so subclasses can supply their own Browser. The page-title callback only fills the
     * title bar when no title came from the parameters or url.
     */
    open fun createBrowser(): Browser {
        return Browser(
            this,
            webView,
            this,
            BrowserViewHolder(this, binding.content, binding.fullScreenView),
            object : Browser.PageCallback {
                override fun onReceivedTitle2(webView: WebView, title: String) {
                    if (TextUtils.isEmpty(getTitleText()) && !TextUtils.isEmpty(title)) {
                        binding.titleBar.setTitle(title)
                    }
                }
            }
        )
    }

    fun setupTitleBar() {
        // With no title bar, no listener is set, so the back and close handlers below never run.
        if (!hasTitleBar) {
            binding.titleBar.setVisibility(View.GONE)
            return
        }
        binding.titleBar.setVisibility(View.VISIBLE)
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitle(title)
        }
        binding.titleBar.setTitleBarListener(object : TitleBar.TitleBarListener {
            override fun onBackClick(): Boolean {
                // Back goes through onBackPressed, so page history is walked before the activity
                // closes.
                onBackPressed()
                return true
            }

            override fun onCloseClick() {
                finish()
            }
        })
    }

    /**
     * Open for subclasses. The JsLogin and HybridFileMethods instances are built around this web
     * view and not kept here.
     */
    open fun createWebView(): FbWebView {
        val webView = FbWebView(this)
        JsLogin(webView)
        HybridFileMethods(webView)
        return webView
    }

    fun setupLongClickListener() {
        webView.setOnLongClickListener { view: View? -> onWebViewLongClick(this, view) }
    }

    fun getTitleText(): String? {
        return title
    }

    private fun onWebViewLongClick(activity: WebBrowseActivity, view: View?): Boolean {
        val result = activity.webView.hitTestResult
        // Only an image hit with a non-empty url opens the dialog and consumes the press.
        // Returning false leaves the long press to the web view's default handling.
        if (result.type == WebView.HitTestResult.IMAGE_TYPE && !TextUtils.isEmpty(result.extra)) {
            activity.showSaveImageDialog(result.extra)
            return true
        }
        return false
    }

    fun showSaveImageDialog(imageUrl: String?) {
        val manager = dialogManager
        val dialog = SaveImageDialog(
            this,
            imageUrl,
            manager
        )
        dialog.show()
    }

    /**
     * Each getter below forces its lazy value, so the first read triggers creation.
     */
    val webView: FbWebView
        get() = webViewLazy.value

    val browser: Browser
        get() = browserLazy.value
    val keyBoardHeightProvider: KeyBoardHeightProvider
        get() = keyBoardHeightProviderLazy.value
}
