package com.fenronia.android.gongwen.module.pay.order.list

import com.vallenix.android.network.awaitOnMain
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.module.account.login.UserInfoApi
import com.vallenix.android.network.cookie.PersistentCookieStore
import com.vallenix.android.network.loginAtStandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GongwenStandInServer
import unnamed.ApiFactory
import unnamed.ApiHost
import unnamed.OrderListAdapter
import unnamed.Router
import unnamed.UserManager

/** The order list (/order/list), paged by nextId, against the stand-in's orders. */
@RunWith(RobolectricTestRunner::class)
class OrderListActivityTest {

    private val server = GongwenStandInServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
        loginAtStandIn("13800000009")
        UserManager.updateUser(UserInfoApi.getUserInfoApi().getCurrentUser().awaitOnMain().data!!, true)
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

    private fun open(): OrderListActivity {
        Router.getInstance().open(app, "/order/list")
        return Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { idle() }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Orders [count] times the quarter product at the stand-in, each paid so that the next is a new order. */
    private fun orders(count: Int) = repeat(count) {
        val body = "{\"contents\":[{\"id\":102}],\"totalFee\":168.0,\"payFee\":98.0}".toRequestBody("application/json".toMediaType())
        ApiFactory.getInstance().client().newCall(Request.Builder().url(ApiHost.getHost("api") + "/android/orders").post(body).build()).execute().close()
        server.pay().markPaid(server.pay().latestOrder(UserManager.getUser()!!.id)!!.id)
    }

    @Test
    fun withNoOrdersTheListShowsItsEmptyState() {
        val page = open()
        assertEquals(listOf("暂无订单"), texts(page.window.decorView))
    }

    @Test
    fun theListPagesThroughMoreThanOnePage() {
        orders(12)
        val page = open()
        val list = page.findViewById<RecyclerView>(page.resources.getIdentifier("order_list_view", "id", page.packageName))
        val orders = (list.adapter as ConcatAdapter).adapters.first { it is OrderListAdapter }
        assertEquals(10, orders.itemCount)
        assertTrue(texts(list).containsAll(listOf("季度会员", "已支付", "98")))
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        assertEquals(12, orders.itemCount)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(300)
        assertTrue(texts(list).toString(), "没有更多数据了" in texts(list))
    }
}
