package com.fenronia.android.gongwen.common.webbrowser

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.fenronia.android.gongwen.common.R
import com.vallenix.android.router.route.RouterHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Router
import java.net.URLEncoder

/** The in-app browser: an http url opened at /browser is loaded in the page's web view, with its title in the title bar. */
@RunWith(RobolectricTestRunner::class)
class WebBrowseActivityTest {

    @Test
    fun httpUrlAtBrowserRouteLoadsInWebView() {
        Router.getInstance().init(RouterHub())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "https://h5.app.example/notice?id=3"

        Router.getInstance().open(host, "/browser?url=${URLEncoder.encode(url, "utf-8")}&title=${URLEncoder.encode("通知", "utf-8")}")

        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(WebBrowseActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)
        val container = page.findViewById<ViewGroup>(R.id.web_view_container)
        assertSame(container, page.webView.parent)
        val titleBar = page.findViewById<ViewGroup>(R.id.title_bar)
        assertEquals(true, (0 until titleBar.childCount).any { (titleBar.getChildAt(it) as? TextView)?.text == "通知" })
    }

    @Test
    fun aTitleInThePagesAddressShowsAsWritten() {
        Router.getInstance().init(RouterHub())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        Router.getInstance().open(host, "https://h5.app.example/notice?title=${URLEncoder.encode("完成率 100%", "utf-8")}")

        val page = Robolectric.buildActivity(WebBrowseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val titleBar = page.findViewById<ViewGroup>(R.id.title_bar)
        assertEquals(true, (0 until titleBar.childCount).any { (titleBar.getChildAt(it) as? TextView)?.text == "完成率 100%" })
    }
}
