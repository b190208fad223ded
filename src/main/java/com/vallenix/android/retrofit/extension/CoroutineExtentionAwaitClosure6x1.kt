/*
 * Failure callback for a BaseRsp call that ignores the throwable and only cancels the held call.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call

internal class CoroutineExtentionAwaitClosure6x1(private val call: Call<BaseRsp<Any>>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        call.cancel()
    }
}
