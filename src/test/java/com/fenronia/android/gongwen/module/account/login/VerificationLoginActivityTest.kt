package com.fenronia.android.gongwen.module.account.login

import android.content.Intent
import android.os.Looper
import com.fenronia.android.gongwen.module.account.R
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.router.model.RouteMeta
import com.vallenix.android.router.route.RouterHub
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
import unnamed.RegisterAdvertDialog
import unnamed.Router
import unnamed.UserManager

/** SMS-code login on the login page, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VerificationLoginActivityTest {

    class HomeActivity : BaseActivity()

    private val server = GongwenStandInServer().start(0)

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

    private fun idle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(): VerificationLoginActivity = Robolectric.buildActivity(VerificationLoginActivity::class.java).setup().get()

    /** The text of the latest toast: ToastUtils shows it in a view of its own. */
    private fun toastText(): String? = (ShadowToast.getLatestToast()?.view as? android.view.ViewGroup)
        ?.let { group -> (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<android.widget.TextView>().firstOrNull()?.text?.toString() }

    /** Types the phone, asks for the code, types [code] of the one the stand-in sent, agrees and logs in. */
    private fun login(activity: VerificationLoginActivity, phone: String, code: (String) -> String = { it }) {
        activity.findViewById<android.widget.EditText>(R.id.phone_input).setText(phone)
        activity.findViewById<android.view.View>(R.id.get_verification).performClick()
        idle()
        val sent = OkHttpClient().newCall(Request.Builder().url("${server.baseUrl()}/stub/sms?phone=$phone").build())
            .execute().use { Regex("\\d{6}").find(it.body!!.string())!!.value }
        activity.findViewById<android.widget.EditText>(R.id.verification_input).setText(code(sent))
        activity.findViewById<android.view.View>(R.id.privacy_checkbox).performClick()
        activity.findViewById<android.view.View>(R.id.login_btn).performClick()
        idle()
    }

    @Test
    fun smsCodeLoginKeepsTheUserAndOpensHome() {
        val activity = open()
        login(activity, "13800000011")
        assertTrue(UserManager.isLoggedIn())
        assertEquals("138****0011", UserManager.getUser()!!.account)
        assertEquals("登录成功", toastText())
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing) // closed by the login broadcast
    }

    @Test
    fun wrongCodeLogsNobodyIn() {
        val activity = open()
        login(activity, "13800000012") { if (it == "000000") "111111" else "000000" }
        assertFalse(UserManager.isLoggedIn())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loginRouteOpensThePageWhereLeavingShowsTheAdvertThenHomeAsTourist() {
        Router.getInstance().init(RouterHub())
        val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Router.getInstance().open(host, "/login/router") // no one-key-login secret: the SMS-code page, no way back
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VerificationLoginActivity::class.java.name, intent.component!!.className)
        assertFalse(intent.getBooleanExtra("canBack", true))
        Router.getInstance().init { listOf(RouteMeta("/home", 1, HomeActivity::class.java, RouteMeta.Type.ACTIVITY)) }
        val activity = Robolectric.buildActivity(VerificationLoginActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.close).performClick()
        val dialog = ShadowDialog.getLatestDialog() as RegisterAdvertDialog
        dialog.findViewById<android.view.View>(R.id.close).performClick()
        assertFalse(UserManager.isLoggedIn())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
