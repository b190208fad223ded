package unnamed

import com.fenronia.android.gongwen.common.config.AppConfig
import com.fenronia.android.gongwen.common.config.WechatConfig
import com.vallenix.android.retrofit.data.BaseRsp
import io.reactivex.Observable
import retrofit2.http.GET

/** The app's configuration: customer-service QR code and the WeChat app id. */
interface ConfigApi {

    @GET("/android/config/app")
    fun getAppConfig(): Observable<BaseRsp<AppConfig>>

    @GET("/android/config/wechat")
    fun getWechatConfig(): Observable<BaseRsp<WechatConfig>>

    companion object {
        fun getInstance(): ConfigApi = ApiFactory.getInstance().getApi(ApiHost.getHost("api"), ConfigApi::class.java)
    }
}
