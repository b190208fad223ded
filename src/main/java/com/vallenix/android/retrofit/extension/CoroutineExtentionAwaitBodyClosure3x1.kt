/*
 * Cancels the held Retrofit call whenever it is invoked; the throwable is ignored.
 */
package com.vallenix.android.retrofit.extension

import retrofit2.Call

internal class CoroutineExtentionAwaitBodyClosure3x1(private val call: Call<Any>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        call.cancel()
    }
}
