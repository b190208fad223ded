/*
 * Suspends until a Retrofit call of BaseRsp<T> finishes and returns the unwrapped data. The call
 * is enqueued, and cancelling the coroutine cancels the call. A network error, a non-2xx status, a
 * null body, an unsuccessful rsp and null data all go through one handler. That handler either
 * resumes with the fallback's value or reports the error to errorHandler and rethrows it.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.exception.ApiRspContentException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * 为retrofit的call添加suspend功能
 */
suspend fun <T: Any> Call<BaseRsp<T>>.await(errorHandler: ((Throwable) -> Unit)? = null): T {
    // Passes no fallback, so every failure reaches the caller as an exception.
    return awaitWithFallback(errorHandler, null)
}

/**
 * 为retrofit的call添加suspend功能
 */
suspend fun <T: Any> Call<BaseRsp<T>>.awaitWithFallback(errorHandler: ((Throwable) -> Unit)? = null,
                                                       fallback: ((Throwable) -> T)?): T {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }

        enqueue(object : Callback<BaseRsp<T>> {
            override fun onFailure(call: Call<BaseRsp<T>>, t: Throwable) {
                handleFailure(t)
            }

            override fun onResponse(call: Call<BaseRsp<T>>, response: Response<BaseRsp<T>>) {
                try {
                    // The checks run in order: HTTP status, body, isSuccess, then data. The first
                    // one that fails decides which exception reaches handleFailure.
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }
                    val rsp = response.body() ?: throw ApiRspContentException.createPacketError()
                    if (!rsp.isSuccess) {
                        throw ApiRspContentException.create(rsp.msg)
                    }

                    val data = rsp.data ?: throw ApiRspContentException.createDataError()
                    continuation.resume(data)
                } catch (e: Throwable) {
                    handleFailure(e)
                }
            }

            private fun handleFailure(e: Throwable) {
                when {
                    // With a fallback set, errorHandler is not called and the coroutine resumes
                    // with the fallback's result.
                    fallback != null -> continuation.resume(fallback(e))
                    else -> {
                        errorHandler?.invoke(e)
                        continuation.resumeWithException(e)
                    }
                }
            }
        })
    }
}
