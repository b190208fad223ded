package unnamed

import com.fenronia.android.gongwen.module.home.main.bean.MainEntry
import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The home screen's API: the main page's entries, the AI-writing module and the AI-assistant entries. */
object RetrofitClient {

    interface MainApi {
        @GET("/android/home/entries")
        fun mainEntry(@Query("width") width: Int, @Query("height") height: Int): Call<BaseRsp<MainEntry>>

        @GET("/android/home/aiWriting")
        fun aiWriting(): Call<BaseRsp<MainEntryItem>>

        @GET("/android/home/navigations")
        fun navigationEntries(): Call<BaseRsp<MainEntryItem>>
    }

    @JvmStatic
    val mainApi: MainApi
        get() = ApiFactory.getInstance().getApi(ApiHost.getHost("api"), MainApi::class.java)

    @JvmStatic
    fun service(): MainApi = mainApi
}
