/*
 * Declares the Retrofit service for GET, JSON POST and form POST calls, each taking its full URL
 * through @Url. Implementations are handed out through ApiFactory against a fixed base URL. The
 * companion holds a shared instance and a replaceable Moshi.
 */
package com.vallenix.android.network.request

import com.squareup.moshi.Moshi

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

import unnamed.ApiFactory

class RetrofitClient {
    internal fun createApi(): HttpApi {
        return ApiFactory.getInstance()
            .getApi("http://www.app.example", HttpApi::class.java)
    }


    interface HttpApi {
        @POST
        fun postJson(
            @Url url: String,
            @QueryMap queries: Map<String, String>?,
            @Body body: RequestBody
        ): Call<ResponseBody>

        @POST
        @FormUrlEncoded
        fun postForm(
            @Url url: String,
            @QueryMap queries: Map<String, String>?,
            @FieldMap fields: Map<String, String>?
        ): Call<ResponseBody>

        @GET
        fun get(@Url url: String, @QueryMap queries: Map<String, String>?): Call<ResponseBody>

    }

    companion object {

        @JvmField
        val instance = RetrofitClient()

        @JvmField
        var moshi = Moshi.Builder().build()

    }
}
