package unnamed

import com.fenronia.android.gongwen.business.pay.order.ExistsOrder
import com.fenronia.android.gongwen.business.pay.order.NewCreatedOrder
import com.fenronia.android.gongwen.business.pay.order.OrderRequest
import com.fenronia.android.gongwen.business.pay.platform.PayPreInfo
import com.fenronia.android.gongwen.business.pay.platform.wechat.WechatPayInfo
import com.fenronia.android.gongwen.business.pay.platform.zfb.ZfbPayInfoRequest
import com.fenronia.android.gongwen.business.pay.vip.VipProduct
import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The pay service: VIP products, orders (price, the unpaid one, a new one) and each channel's pay info. */
interface PayApi {

    @GET("/android/vip/products")
    fun getVipProducts(): Observable<BaseRsp<List<VipProduct>>>

    @POST("/android/orders/preInfo")
    fun preInfo(@Body request: OrderRequest): Single<BaseRsp<PayPreInfo>>

    @POST("/android/orders/exists")
    fun queryExistsOrder(@Body request: OrderRequest): Single<BaseRsp<ExistsOrder>>

    @POST("/android/orders")
    fun createOrder(@Body request: OrderRequest): Single<BaseRsp<NewCreatedOrder>>

    @POST("/android/pay/zfb/payInfo")
    fun requestZfbPayInfo(@Body request: ZfbPayInfoRequest): Observable<BaseRsp<String>>

    @GET("/android/pay/wechat/payInfo")
    fun getWechatPayInfo(@Query("orderId") orderId: String): Observable<BaseRsp<WechatPayInfo>>

    companion object {
        fun getInstance(): PayApi = ApiFactory.getInstance().getApi(ApiHost.getHost("api"), PayApi::class.java)
    }
}
