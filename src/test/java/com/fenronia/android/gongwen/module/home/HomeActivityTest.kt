package com.fenronia.android.gongwen.module.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenronia.android.gongwen.common.advert.AdvertActivityDialog
import com.fenronia.android.gongwen.common.webbrowser.WebBrowseActivity
import com.fenronia.android.gongwen.module.home.aihelper.AIWritingHelperFragment
import com.fenronia.android.gongwen.module.home.main.MainFragment
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.network.loginAtStandIn
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.GongwenStandInServer
import stubserver.HomeStandIn
import unnamed.ApiHost
import unnamed.Router

/** The home page (/home) against the stand-in server's home catalogue. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val server = GongwenStandInServer().start(0)

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    private fun idle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens /home through the app's router, as a login or a start does, and returns the screen it started. */
    private fun openHome(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        Router.getInstance().open(app, "/home")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun Activity.view(name: String): View = findViewById(resources.getIdentifier(name, "id", packageName))

    @Test
    fun afterLoginHomeShowsTheMainPageWithTheStandInsModules() {
        loginAtStandIn("13800000009")
        val home = openHome()
        val shown = texts(home.window.decorView)
        assertTrue(shown.containsAll(listOf("首页", "AI助手", "宝典", "我的")))
        assertTrue(shown.toString(), shown.containsAll(listOf("热门标签", "工作总结", "每日一文", "关于加强基层治理的几点思考", "通知模板", "讲话稿", "开幕式讲话")))
        assertTrue(home.supportFragmentManager.findFragmentByTag("main") is MainFragment)
    }

    @Test
    fun switchingTabsShowsEachTabsPage() {
        val home = openHome()
        home.view("nav_ai_zhushou_container").performClick()
        idle()
        val ai = home.supportFragmentManager.findFragmentByTag("ai") as AIWritingHelperFragment
        assertTrue(ai.isVisible)
        assertFalse(home.supportFragmentManager.findFragmentByTag("main")!!.isVisible)
        assertTrue(texts(ai.requireView()).toString(), texts(ai.requireView()).containsAll(listOf("AI写总结", "AI润色")))
        home.view("nav_main_container").performClick()
        assertTrue(home.supportFragmentManager.findFragmentByTag("main")!!.isVisible)
        assertFalse(ai.isVisible)
    }

    @Test
    fun withTheServerDownTheAiTabShowsWithoutItsEntries() {
        val home = openHome()
        server.stop()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        home.view("nav_ai_zhushou_container").performClick()
        idle()
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        val ai = home.supportFragmentManager.findFragmentByTag("ai") as AIWritingHelperFragment
        assertTrue(ai.isVisible)
        assertFalse(texts(ai.requireView()).contains("AI写总结"))
    }

    @Test
    fun tappingAnArticleOpensItsLinkInTheBrowser() {
        val home = openHome()
        val article = views(home.window.decorView).first { it is TextView && it.text.toString() == "关于加强基层治理的几点思考" }
        generateSequence(article) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebBrowseActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "/gongwen/article/a1", started.getStringExtra("url"))
    }

    @Test
    fun anEmptyCatalogueShowsThePageWithoutItsModules() {
        server.home().clear()
        val home = openHome()
        val shown = texts(home.window.decorView)
        assertTrue(shown.contains("电脑端使用，功能更强大"))
        assertFalse(shown.contains("热门标签"))
        assertFalse(shown.contains("热门材料"))
        assertFalse(shown.contains("AI写作"))
    }

    @Test
    fun aPopUpAdvertShowsItsDialogAndCloses() {
        val home = openHome()
        server.home().adverts.add(HomeStandIn.Advert("ad3", 3, "", "/gongwen/activity/3"))
        views(home.window.decorView).filterIsInstance<PullDownRefreshLayout>().first().animateToRefresh()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AdvertActivityDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(unnamed.ViewIds.close).performClick()
        assertFalse(dialog.isShowing)
    }
}
