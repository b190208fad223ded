package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonClass
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.extension.await
import retrofit2.Call
import retrofit2.http.GET
import unnamed.ApiFactory
import unnamed.ApiHost

/** 各广告位的活动配置：从服务端取一次后留在内存，force 时重新取；取不到为 null。 */
object ActivityConfig {

    @JsonClass(generateAdapter = true)
    class Config(val activities: List<ActivityContent>?)

    interface Api {
        @GET("/android/activities")
        fun activities(): Call<BaseRsp<Config>>
    }

    private var cache: Config? = null

    suspend fun get(force: Boolean): Config? {
        if (!force && cache != null) return cache
        return try {
            ApiFactory.getInstance().getApi(ApiHost.getHost("api"), Api::class.java).activities().await().also { cache = it }
        } catch (e: Exception) {
            cache
        }
    }

    fun findForPosition(config: Config, position: PositionType): ActivityContent? =
        config.activities?.firstOrNull { it.position == position }

    suspend fun getForPosition(position: PositionType, force: Boolean): ActivityContent? =
        get(force)?.let { findForPosition(it, position) }
}
