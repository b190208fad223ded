package unnamed

import com.fenronia.android.gongwen.business.pay.order.Order
import com.fenronia.android.gongwen.business.pay.order.OrderListRsp
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The user's orders, a page at a time: start is the previous page's nextId ("" for the first). */
interface OrderApi {

    @GET("/android/orders")
    fun listOrders(@Query("start") start: String, @Query("len") pageSize: Int): Observable<OrderListRsp<MutableList<Order>>>

    companion object {
        fun create(): OrderApi = ApiFactory.getInstance().getApi(ApiHost.getHost("api"), OrderApi::class.java)
    }
}
