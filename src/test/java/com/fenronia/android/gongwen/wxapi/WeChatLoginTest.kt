package com.fenronia.android.gongwen.wxapi

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.fenronia.android.gongwen.module.account.R
import com.fenronia.android.gongwen.module.account.login.VerificationLoginActivity
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.router.model.RouteMeta
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.Router
import unnamed.UserManager
import java.io.File
import java.lang.reflect.Modifier

/** WeChat login from the login page's WeChat button, answered by WeChat (WeChatApp) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    class HomeActivity : BaseActivity()

    private val server = GongwenStandInServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
        Router.getInstance().init { listOf(RouteMeta("/home", 1, HomeActivity::class.java, RouteMeta.Type.ACTIVITY)) }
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

    private fun toastText(): String? = (ShadowToast.getLatestToast()?.view as? ViewGroup)
        ?.let { group -> (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString() }

    /** Opens the login page, ticks the agreement when [agree], clicks the WeChat button; returns what reached WeChat. */
    private fun clickWeChat(agree: Boolean = true): Intent? {
        val page = Robolectric.buildActivity(VerificationLoginActivity::class.java).setup().get()
        if (agree) page.findViewById<android.view.View>(R.id.privacy_checkbox).performClick()
        page.findViewById<android.view.View>(R.id.wechat_login).performClick()
        idle()
        return (shadowOf(page).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
            ?.takeIf { it.component?.packageName == WeChatApp.PACKAGE }?.let { Intent(it) } // a copy: a later request updates it
    }

    /** WeChat answers [request]; the page its answer opens (the app's WXEntryActivity) is started. */
    private fun answer(request: Intent, errCode: Int, code: String?): Activity {
        WeChatApp.answer(app, request, errCode, code)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun weChatButtonAsksForTheAgreementFirst() {
        WeChatApp.install(app)
        assertNull(clickWeChat(agree = false))
        assertEquals("请先同意相关协议", toastText())
    }

    @Test
    fun codeFromWeChatLogsInAndOpensHome() {
        WeChatApp.install(app)
        val request = clickWeChat()!!
        val config = OkHttpClient().newCall(Request.Builder().url("${ApiHost.getHost("api")}/android/config/wechat").build())
            .execute().use { it.body!!.string() }
        assertTrue(config, config.contains("\"appId\":\"${WeChatApp.appId(request)}\""))
        val entry = answer(request, 0, WeChatApp.code(request, "alice"))
        assertTrue(UserManager.isLoggedIn())
        val user = UserManager.getUser()!!
        assertEquals("微信用户alice", user.nickName)
        assertFalse(user.bindPhone)
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(entry.isFinishing) // closed by the login broadcast
    }

    @Test
    fun cancelledInWeChatLogsNobodyIn() {
        WeChatApp.install(app)
        val entry = answer(clickWeChat()!!, -2, null)
        assertEquals("取消登录", toastText())
        assertFalse(UserManager.isLoggedIn())
        assertTrue(entry.isFinishing)
    }

    @Test
    fun aCodeSignsInOnceAndOnlyTheLatestRequestIsAnswered() {
        WeChatApp.install(app)
        val first = clickWeChat()!!
        val second = clickWeChat()!!
        answer(first, 0, WeChatApp.code(first, "bob")) // the state of an older request: not ours any more
        assertFalse(UserManager.isLoggedIn())
        val code = WeChatApp.code(second, "bob")
        answer(second, 0, code)
        val id = UserManager.getUser()!!.id
        UserManager.logout()
        answer(second, 0, code).also { assertTrue(it.isFinishing) } // used already: the server refuses it
        assertFalse(UserManager.isLoggedIn())
        answer(second, 0, WeChatApp.code(second, "bob"))
        assertEquals(id, UserManager.getUser()!!.id) // one user per WeChat account
    }

    @Test
    fun withoutWeChatTheRequestGoesNowhere() {
        assertNull(clickWeChat()) // the SDK finds no WeChat (signature check) and sends nothing
        assertFalse(UserManager.isLoggedIn())
    }

    @Test
    fun everyActivityInTheBuildIsInTheManifest() {
        val root = File("target/classes")
        val missing = root.walk().filter { it.name.endsWith(".class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .mapNotNull { runCatching { Class.forName(it, false, javaClass.classLoader) }.getOrNull() }
            .filter { Activity::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .filter { runCatching { app.packageManager.getActivityInfo(ComponentName(app, it), 0) }.isFailure }
            .map { it.name }.toList()
        assertEquals(emptyList<String>(), missing)
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, WXEntryActivity::class.java), 0).exported)
    }
}
