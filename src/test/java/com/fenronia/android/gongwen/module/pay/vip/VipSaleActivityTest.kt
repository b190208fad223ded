package com.fenronia.android.gongwen.module.pay.vip

import com.vallenix.android.network.awaitOnMain
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.common.advert.AdvertActivityDialog
import com.fenronia.android.gongwen.common.config.ActivityConfig
import com.fenronia.android.gongwen.module.account.login.UserInfoApi
import com.fenronia.android.gongwen.wxapi.WXPayEntryActivity
import com.fenronia.android.gongwen.wxapi.WeChatApp
import com.fenronia.android.gongwen.wxapi.WeChatPay
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.network.loginAtStandIn
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import stubserver.HomeStandIn
import unnamed.ApiFactory
import unnamed.ApiHost
import unnamed.PriceFormatter
import unnamed.Router
import unnamed.UserManager

/** The VIP sale page (/vip/home) against the stand-in's products and orders; WeChat is played by [WeChatApp]. */
@RunWith(RobolectricTestRunner::class)
class VipSaleActivityTest {

    private val server = GongwenStandInServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
        WeChatPay.install(app)
        clearAdvertCache()
    }

    /** The adverts the app keeps once read (ActivityConfig lives on across tests): read anew from this server. */
    private fun clearAdvertCache() =
        ActivityConfig::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(ActivityConfig, null)

    @After
    fun tearDown() {
        clearAdvertCache()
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

    private fun login() {
        loginAtStandIn("13800000009")
        UserManager.updateUser(UserInfoApi.getUserInfoApi().getCurrentUser().awaitOnMain().data!!, true)
    }

    private fun open(): VipSaleActivity {
        Router.getInstance().open(app, "/vip/home")
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(VipSaleActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.view(name: String): View = findViewById(resources.getIdentifier(name, "id", packageName))

    private fun Activity.payFee(): String = (view("pay_fee") as TextView).text.toString()

    private fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    private fun toastText(): String? = (ShadowToast.getLatestToast()?.view as? ViewGroup)
        ?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString() }

    @Test
    fun listsTheProductsAndChoosingAnotherUpdatesPriceAndDetails() {
        val page = open()
        val shown = texts(page.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("年度会员", "季度会员", "月度会员", "公文生成", "无限", "智能校对")))
        assertEquals("198", page.payFee())
        (page.view("product_list") as RecyclerView).getChildAt(1).performClick()
        idle()
        assertEquals("98", page.payFee())
        val details = texts(page.view("quota_desc"))
        assertTrue(details.toString(), details.containsAll(listOf("公文生成", "300", "模板下载", "60")) && "智能校对" !in details)
    }

    @Test
    fun withNoProductsTheLoadingDialogCloses() {
        server.pay().products.clear()
        open()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun payingAsATouristAsksForLogin() {
        val page = open()
        assertTrue(page.view("pay_btn").isEnabled)
        page.view("pay_btn").performClick()
        idle()
        assertTrue(nextStarted(page)!!.component!!.className.contains(".login."))
        assertEquals(null, server.pay().latestOrder(UserManager.getUser()?.id ?: 0))
    }

    @Test
    fun aCancelledWeChatPaymentIsAFailureAndTheOrderStaysUnpaid() {
        login()
        val page = open()
        assertEquals(listOf("微信支付", "支付宝"), texts(page.view("channel_list")))
        page.view("pay_btn").performClick()
        idle()
        val order = server.pay().latestOrder(UserManager.getUser()!!.id)!!
        assertEquals(0, order.status())
        val request = nextStarted(page)!!
        assertEquals(WeChatApp.PACKAGE, request.component!!.packageName)
        assertNotNull(WeChatPay.prepayId(request))

        WeChatPay.answer(page, request, -2)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        assertEquals("支付取消[-2]", toastText())
        assertEquals(0, order.status())

        // paying again for the same product goes on with the unpaid order
        page.view("pay_btn").performClick()
        idle()
        assertEquals(order.id, server.pay().latestOrder(UserManager.getUser()!!.id)!!.id)
    }

    @Test
    fun theQuotaFollowsAnOrderMarkedPaid() {
        login()
        val page = open()
        (page.view("product_list") as RecyclerView).getChildAt(1).performClick()
        idle()
        page.view("pay_btn").performClick()
        idle()
        val quota = { ApiFactory.getInstance().client().newCall(Request.Builder().url(ApiHost.getHost("api") + "/android/vip/quota").build()).execute().use { it.body!!.string() } }
        assertTrue(quota().contains("\"quotas\":[]"))
        server.pay().markPaid(server.pay().latestOrder(UserManager.getUser()!!.id)!!.id)
        val after = quota()
        assertTrue(after, after.contains("\"typeName\":\"公文生成\",\"count\":300") && after.contains("\"typeName\":\"模板下载\",\"count\":60"))
        assertTrue(after, after.contains("\"expired\":false"))
    }

    @Test
    fun backShowsTheRetainAdvertAndLeavesWhenItCloses() {
        server.home().adverts.add(HomeStandIn.Advert("retain", 6, "", "/gongwen/activity/6"))
        val page = open()
        page.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AdvertActivityDialog
        assertTrue(dialog.isShowing)
        assertFalse(page.isFinishing)
        dialog.findViewById<View>(unnamed.ViewIds.close).performClick()
        idle(300)
        assertTrue(page.isFinishing)
    }

    @Test
    fun pricesShowAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals(listOf("68", "19.9", "0.01", "100.5"), listOf(68.0, 19.90, 0.005, 100.499).map(PriceFormatter::format))
    }
}
