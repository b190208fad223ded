package unnamed

import com.fenronia.android.gongwen.common.vip.UserVipQuota
import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The My tab's API: the user's VIP quota and redeeming a gift key. */
interface ApiClient {

    @GET("/android/vip/quota")
    fun vipQuota(): Observable<BaseRsp<UserVipQuota>>

    @FormUrlEncoded
    @POST("/android/vip/giftKey/redeem")
    fun redeemGiftKey(@Field("key") key: String): Observable<BaseRsp<Boolean>>

    companion object {
        @JvmStatic
        val api: ApiClient
            get() = ApiFactory.getInstance().getApi(ApiHost.getHost("api"), ApiClient::class.java)

        @JvmStatic
        val instance: ApiClient
            get() = api
    }
}
