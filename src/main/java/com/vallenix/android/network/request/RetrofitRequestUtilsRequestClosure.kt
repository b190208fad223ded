/*
 * Turns a URL and query map into an unexecuted GET Call, calling createApi on the shared
 * RetrofitClient on every invoke.
 */
package com.vallenix.android.network.request

import okhttp3.ResponseBody
import retrofit2.Call

internal object RetrofitRequestUtilsRequestClosure : (String, Map<String, String>) -> Call<ResponseBody> {

    override fun invoke(url: String, queries: Map<String, String>): Call<ResponseBody> {
        return RetrofitClient.instance.createApi()
            .get(url, queries)
    }

}
