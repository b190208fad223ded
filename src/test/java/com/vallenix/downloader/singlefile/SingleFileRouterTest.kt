package com.vallenix.downloader.singlefile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.UriUtils
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.router.route.RouterHub
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import unnamed.Router
import java.io.File

/** PDFs and study materials opened at /viewpdf and /jingpinban/material, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SingleFileRouterTest {

    private val server = GongwenStandInServer().start(0)

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
        Router.getInstance().init(RouterHub())
    }

    @After
    fun tearDown() {
        runCatching { server.stop() }
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    /** Opens the route from a page and runs the page it starts until its download is over. */
    private fun open(route: String): SingleFileRouter {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.getInstance().open(host, route)
        val router = Robolectric.buildActivity(SingleFileRouter::class.java, shadowOf(host).nextStartedActivity).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return router
    }

    private fun toastText(): String? = (ShadowToast.getLatestToast()?.view as? android.view.ViewGroup)
        ?.let { group -> (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<android.widget.TextView>().firstOrNull()?.text?.toString() }

    private fun bytesAt(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /** The file is saved in the external cache under the md5 of its url, then shown in a PDF reader through a content uri. */
    private fun assertOpened(router: SingleFileRouter, url: String) {
        val file = File(router.externalCacheDir, "view_pdf_" + url.encodeUtf8().md5().hex() + ".pdf")
        assertArrayEquals(bytesAt(url), file.readBytes())
        val viewer = shadowOf(router).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertEquals(UriUtils.file2Uri(file), viewer.data)
        assertTrue(router.isFinishing)
    }

    @Test
    fun viewPdfDownloadsTheFileOpensItAndLaterOpensTheSavedOne() {
        val url = "${server.baseUrl()}/files/pdf/writing-guide.pdf"
        assertOpened(open("/viewpdf?url=$url"), url)

        server.stop()
        val again = open("/viewpdf?url=$url")
        assertEquals("application/pdf", shadowOf(again).nextStartedActivity.type)
    }

    @Test
    fun missingFileShowsTheError() {
        val router = open("/viewpdf?url=${server.baseUrl()}/files/pdf/missing.pdf")

        assertEquals("下载失败", toastText())
        assertNull(shadowOf(router).nextStartedActivity)
        assertTrue(router.isFinishing)
    }

    @Test
    fun materialOpensItsFileAndAnUnknownOneShowsTheError() {
        assertOpened(open("/jingpinban/material?userStudyMaterialId=1001"), "${server.baseUrl()}/files/material/notice-template.pdf")

        val unknown = open("/jingpinban/material?userStudyMaterialId=999")
        assertEquals("获取 URL 下载地址失败。", toastText())
        assertNull(shadowOf(unknown).nextStartedActivity)
        assertTrue(unknown.isFinishing)
    }
}
