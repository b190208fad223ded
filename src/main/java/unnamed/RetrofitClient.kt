package unnamed

import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call
import retrofit2.http.GET

/** The home screen's API: the AI-writing module and the AI-assistant entries. */
object RetrofitClient {

    interface MainApi {
        @GET("/android/home/aiWriting")
        fun aiWriting(): Call<BaseRsp<MainEntryItem>>

        @GET("/android/home/navigations")
        fun navigationEntries(): Call<BaseRsp<MainEntryItem>>
    }

    @JvmStatic
    val mainApi: MainApi by lazy { ApiFactory.getInstance().getApi(ApiHost.getHost("api"), MainApi::class.java) }

    @JvmStatic
    fun service(): MainApi = mainApi
}
