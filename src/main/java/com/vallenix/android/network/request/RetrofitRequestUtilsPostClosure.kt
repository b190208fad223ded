/*
 * Picks the request body by whether json has text. A null or empty json sends a form-encoded POST;
 * otherwise the json string becomes a UTF-8 application/json body. The returned Call has not been
 * executed yet.
 */
package com.vallenix.android.network.request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

internal class RetrofitRequestUtilsPostClosure(private val json: String?) :
    (String, Map<String, String>) -> Call<ResponseBody> {

    override fun invoke(url: String, queries: Map<String, String>): Call<ResponseBody> {
        return if (json.isNullOrEmpty()) {
            RetrofitClient.instance.createApi()
                .postForm(url, queries, queries)
        } else {
            RetrofitClient.instance.createApi()
                .postJson(url, queries, json.toRequestBody("application/json".toMediaType()))
        }
    }
}
