package com.vallenix.android.business.push

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.GongwenStandInServer
import unnamed.ApiHost
import unnamed.PushContext

/** The vendors' push services reaching the app (as their SDKs deliver), and what the app hands on to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    private val server = GongwenStandInServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        VendorPush.listen(app)
        VendorPush.arrived.clear()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    @Test
    fun aTokenFromEachVendorReachesTheServerForThisDevice() {
        val device = PushContext.getInstance().id
        mapOf("xiaomi" to "mi-1", "huawei" to "hw-1", "vivo" to "vv-1", "honor" to "hn-1").forEach { (vendor, token) -> VendorPush.token(app, vendor, token) }
        val tokens = VendorPush.serverState(device) { it.getJSONObject("tokens").length() == 4 }.getJSONObject("tokens")
        assertEquals("""{"2":"mi-1","3":"hw-1","5":"vv-1","8":"hn-1"}""", tokens.toString())
        VendorPush.token(app, "huawei", "hw-2") // a new token replaces the vendor's old one
        assertEquals("hw-2", VendorPush.serverState(device) { it.getJSONObject("tokens").optString("3") == "hw-2" }.getJSONObject("tokens").getString("3"))
    }

    @Test
    fun arrivedMessagesAreBroadcastAndReportedAClickIsReportedWithItsUrl() {
        val device = PushContext.getInstance().id
        VendorPush.message(app, "huawei", "m1", "通知一", "https://x/1")
        VendorPush.message(app, "xiaomi", "m2", "通知二", "https://x/2")
        VendorPush.message(app, "vivo", "3", "通知三", "https://x/3")
        assertEquals(listOf("com.vallenix.action.push.arrived plat=3 type=1", "com.vallenix.action.push.arrived plat=2 type=0"), VendorPush.arrived)
        val reports = VendorPush.serverState(device) { it.getJSONArray("reports").length() == 3 }.getJSONArray("reports")
        val byMessage = (0 until reports.length()).map { reports.getJSONObject(it) }.associateBy { it.getString("messageId") }
        assertEquals("arrived 3 通知一 https://x/1 $device", byMessage["m1"]!!.let { "${it["event"]} ${it["plat"]} ${it["title"]} ${it["url"]} ${it["pushId"]}" })
        assertEquals("arrived 2 通知二 https://x/2", byMessage["m2"]!!.let { "${it["event"]} ${it["plat"]} ${it["title"]} ${it["url"]}" })
        assertEquals("clicked 5 通知三 https://x/3", byMessage["3"]!!.let { "${it["event"]} ${it["plat"]} ${it["title"]} ${it["url"]}" })
    }

    @Test
    fun aFailedXiaomiRegisterIsReportedAndSendsNoToken() {
        val device = PushContext.getInstance().id
        VendorPush.token(app, "xiaomi", "")
        val state = VendorPush.serverState(device) { it.getJSONArray("reports").length() == 1 }
        assertEquals("register_failed", state.getJSONArray("reports").getJSONObject(0).getString("event"))
        assertTrue(state.getJSONObject("tokens").length() == 0)
    }
}
