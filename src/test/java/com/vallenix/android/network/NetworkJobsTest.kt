package com.vallenix.android.network

import android.os.Looper
import com.fenronia.android.gongwen.common.user.GongwenUser
import com.fenronia.android.gongwen.entry.WelcomeActivity
import com.fenronia.android.gongwen.module.account.login.UserInfoApi
import com.fenronia.android.gongwen.module.account.login.VerificationLoginActivity
import com.vallenix.android.app.ui.dialog.MessageDialog
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.business.common.security.verification.SlideVerifyDialog
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.retrofit.exception.ApiRspContentException
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.model.RouteMeta
import com.vallenix.android.router.route.RouterHub
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowDialog
import stubserver.GongwenStandInServer
import unnamed.ApiFactory
import unnamed.ApiHost
import unnamed.PrivacyStore
import unnamed.Router
import unnamed.UserManager

/** The jobs of the network layer against the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {

    class HostActivity : BaseActivity()
    class HomeActivity : BaseActivity()

    private val server = GongwenStandInServer().start(0)
    private var result: Any? = null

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

    private fun fetchCurrentUser() {
        UserInfoApi.getUserInfoApi().getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseRspObserver<GongwenUser>() {
                override fun onSuccessData(data: GongwenUser) {
                    result = data
                }

                override fun handleError(code: Int, e: Throwable) {
                    super.handleError(code, e)
                    result = e
                }
            })
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun startWithSessionFetchesTheCurrentUserThenHome() {
        loginAtStandIn("13800000001")
        PrivacyStore.setAgreed(true)
        UserManager.updateUser(GongwenUser(1, null, null, "", false, 0), true)
        Router.getInstance().init { listOf(RouteMeta("/home", 1, HomeActivity::class.java, RouteMeta.Type.ACTIVITY)) }
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idleUntil { activity.isFinishing }
        assertEquals("138****0001", UserManager.getUser()!!.account)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** After a restart the session cookie comes back from storage as the server set it: HttpOnly, for its host alone. */
    @Test
    fun theStoredSessionCookieKeepsItsFlagsAcrossARestart() {
        loginAtStandIn("13800000001")
        PersistentCookieStore.instance = null
        val sid = PersistentCookieStore.getInstance().cookies["sid"]!!
        assertTrue(sid.httpOnly)
        assertTrue(sid.hostOnly)
    }

    @Test
    fun withoutSession401LogsOutAndOpensLogin() {
        Router.getInstance().init(RouterHub())
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        UserManager.updateUser(GongwenUser(7, "138****0007", null, "", true, 0), true)
        fetchCurrentUser()
        idleUntil { result != null }
        assertEquals(401, (result as retrofit2.HttpException).code())
        assertFalse(UserManager.isLoggedIn())
        assertEquals(VerificationLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A 430 answer shows the slide check; [offset] is how far from the gap the user drops the piece. */
    private fun slideCheck(phone: String, offset: Int): SlideVerifyDialog {
        loginAtStandIn(phone)
        Robolectric.buildActivity(HostActivity::class.java).setup()
        server.setRiskLimit(0)
        fetchCurrentUser()
        idleUntil { ShadowDialog.getLatestDialog() is SlideVerifyDialog }
        val dialog = ShadowDialog.getLatestDialog() as SlideVerifyDialog
        slideAtStandIn(dialog, offset)
        idleUntil { result != null }
        return dialog
    }

    @Test
    fun slideCheckOn430ThenTheRetrySucceeds() {
        val dialog = slideCheck("13800000002", 0)
        assertEquals("138****0002", (result as GongwenUser).account)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun failedSlideCheckHandsThe430ToTheCaller() {
        slideCheck("13800000005", 60)
        assertEquals(430, (result as retrofit2.HttpException).code())
    }

    @Test
    fun non1CodeReachesTheCallerAsApiRspContentException() {
        loginAtStandIn("13800000003")
        loginAtStandIn("13800000003", OkHttpClient()) // the same account logs in on another device
        fetchCurrentUser()
        idleUntil { result != null }
        assertEquals(406, (result as ApiRspContentException).code)
        assertEquals("账号已在其他设备登录", (result as ApiRspContentException).msg)
    }

    @Test
    fun forcetypeHeaderAsksForTheUpgrade() {
        loginAtStandIn("13800000004")
        UserManager.updateUser(GongwenUser(4, "138****0004", null, "", true, 0), true)
        Robolectric.buildActivity(HostActivity::class.java).setup()
        server.setVersions("99.0", null)
        fetchCurrentUser()
        idleUntil { result != null && ShadowDialog.getLatestDialog() is MessageDialog }
        assertEquals("当前版本已停止服务，请升级后使用", (ShadowDialog.getLatestDialog() as MessageDialog).message)
    }
}
