package com.fenronia.android.gongwen.module.home.my

import com.vallenix.android.network.awaitOnMain
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenronia.android.gongwen.common.webbrowser.WebBrowseActivity
import com.fenronia.android.gongwen.module.account.login.UserInfoApi
import com.fenronia.android.gongwen.module.account.login.VerificationLoginActivity
import com.fenronia.android.gongwen.module.home.HomeActivity
import com.fenronia.android.gongwen.module.home.setting.SettingsActivity
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.network.loginAtStandIn
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowToast
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.UserManager

/** The My tab, its gift keys and Settings, and the AI-helper tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    private val server = GongwenStandInServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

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

    private fun idle(millis: Long = 800) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.find(name: String): View = findViewById(resources.getIdentifier(name, "id", context.packageName))

    /** /home with its My tab shown. */
    private fun myTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.window.decorView.find("nav_my_container").performClick()
        idle()
        return home
    }

    private fun login(phone: String): Long {
        loginAtStandIn(phone)
        UserManager.updateUser(UserInfoApi.getUserInfoApi().getCurrentUser().awaitOnMain().data!!, true)
        return UserManager.getUser()!!.id
    }

    private fun toastText(): String? = (ShadowToast.getLatestToast()?.view as? ViewGroup)?.let { texts(it).firstOrNull() }

    @Test
    fun aTouristSeesLoginAndAUserSeesAccountAndQuota() {
        val tourist = myTab()
        assertTrue(texts(tourist.window.decorView).contains("未登录"))
        tourist.window.decorView.find("account_entry").performClick()
        assertEquals(VerificationLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        server.quota().grant(login("13800000001"), 30, 1, "公文生成", 12, "次")
        val shown = texts(myTab().window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("138****0001", "公文生成", "12", "次")))
    }

    @Test
    fun aGiftKeyRedeemsOnceAndRaisesTheQuota() {
        login("13800000002")
        val home = myTab()
        home.window.decorView.find("gift_key_entry").performClick()
        val dialog = ShadowDialog.getLatestDialog() as GiftKeyDialog
        dialog.window!!.decorView.find("confirm").performClick()
        assertEquals("请输入兑换码", toastText())

        val key = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl()}/stub/giftKey").build()).execute()
            .use { Regex("GW\\d+").find(it.body!!.string())!!.value }
        (dialog.window!!.decorView.find("key_input") as EditText).setText(key)
        dialog.window!!.decorView.find("confirm").performClick()
        idle()
        assertEquals("兑换成功", toastText())
        assertTrue(texts(home.window.decorView).containsAll(listOf("公文生成", "30")))
        val success = ShadowDialog.getLatestDialog() as unnamed.QuotaDialog
        assertTrue(texts(success.window!!.decorView).any { it.startsWith("会员有效期至") })
        success.window!!.decorView.find("know").performClick()
        idle(100)
        assertFalse(success.isShowing)

        home.window.decorView.find("gift_key_entry").performClick()
        idle(100)
        val again = ShadowDialog.getLatestDialog() as GiftKeyDialog
        (again.window!!.decorView.find("key_input") as EditText).setText(key)
        again.window!!.decorView.find("confirm").performClick()
        idle()
        assertEquals("兑换失败", toastText())
        assertTrue(again.isShowing)
    }

    @Test
    fun settingsLogoutLeavesTheUserLoggedOutOnTheLoginPage() {
        login("13800000003")
        myTab().window.decorView.find("setting_entry").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        settings.window.decorView.find("log_out_cell").performClick()
        idle()
        assertFalse(UserManager.isLoggedIn())
        assertEquals(VerificationLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAiHelperEntryOpensItsLink() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.window.decorView.find("nav_ai_zhushou_container").performClick()
        idle()
        val entry = views(home.window.decorView).first { it is TextView && it.text.toString() == "AI润色" }
        generateSequence(entry) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WebBrowseActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "/gongwen/ai/polish", started.getStringExtra("url"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
