package com.fenronia.android.gongwen.common.webbrowser

import com.vallenix.android.network.awaitOnMain
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipboardManager
import android.os.Environment
import android.os.Looper
import com.fenronia.android.gongwen.module.account.login.UserInfoApi
import com.fenronia.android.gongwen.module.account.login.VerificationLoginActivity
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.network.loginAtStandIn
import com.vallenix.android.router.route.RouterHub
import com.vallenix.android.webview.HybridFileMethods
import com.vallenix.downloader.singlefile.SingleFileRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.PrivacyStore
import unnamed.Router
import unnamed.UserManager
import java.io.File

/** What the in-app browser's pages call on window.hybridCommon (JsLogin) and window.hybridFile. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    private val server = GongwenStandInServer().start(0)

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
        PrivacyStore.setAgreed(true)
        Router.getInstance().init(RouterHub())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private val page: WebBrowseActivity by lazy {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.getInstance().open(host, "${server.baseUrl()}/my-document")
        Robolectric.buildActivity(WebBrowseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun <T> bridge(name: String): T = @Suppress("UNCHECKED_CAST") (shadowOf(page.webView).getJavascriptInterface(name) as T)

    private fun started(): String? = (shadowOf(page).nextStartedActivity ?: shadowOf(page.application).nextStartedActivity)?.component?.className

    private fun toastText(): String? = (ShadowToast.getLatestToast()?.view as? android.view.ViewGroup)
        ?.let { group -> (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<android.widget.TextView>().firstOrNull()?.text?.toString() }

    @Test
    fun addToClipboardPutsTheTextOnTheClipboard() {
        bridge<JsLogin>("hybridCommon").addToClipboard("公文写作")

        assertEquals("公文写作", page.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun backClosesThePage() {
        bridge<JsLogin>("hybridCommon").back()
        idle()

        assertTrue(page.isFinishing)
    }

    @Test
    fun appLoginOpensLogin() {
        bridge<JsLogin>("hybridCommon").appLogin()
        idle()

        assertEquals(VerificationLoginActivity::class.java.name, started())
    }

    @Test
    fun kickOutLogsTheUserOutAndOpensLogin() {
        loginAtStandIn("13800000009")
        UserManager.updateUser(UserInfoApi.getUserInfoApi().getCurrentUser().awaitOnMain().data!!, true)

        bridge<JsLogin>("hybridCommon").kickOut()
        idle()

        assertFalse(UserManager.isLoggedIn())
        assertEquals("账号已在其他设备登录，请重新登录", toastText())
        assertEquals(VerificationLoginActivity::class.java.name, started())
    }

    @Test
    fun openPdfAndDownloadFromThePageReachTheFile() {
        val files = bridge<HybridFileMethods>("hybridFile")
        val url = "${server.baseUrl()}/files/pdf/writing-guide.pdf"

        files.openPdf(url)
        val router = Robolectric.buildActivity(SingleFileRouter::class.java, shadowOf(page).nextStartedActivity).setup().get()
        idle()
        assertEquals("application/pdf", shadowOf(router).nextStartedActivity.type)

        files.download(url, "Mozilla/5.0")
        val downloads = shadowOf(page.getSystemService(DownloadManager::class.java))
        val request = shadowOf(downloads.getRequest(0))
        val destination = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "writing-guide.pdf")
        assertEquals(url, request.uri.toString())
        assertEquals(destination.path, request.destination.path)

        destination.apply { parentFile!!.mkdirs() }.writeText("%PDF")
        files.download(url, "Mozilla/5.0")
        assertEquals("文件已下载到本地。", toastText())
        assertEquals(1, downloads.requestCount)
    }
}
