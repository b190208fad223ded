/*
 * Observer that bridges a BaseRsp stream into a suspended coroutine. It stores its subscription in
 * disposableRef and resumes the continuation with the data on success. handleError either fails
 * the continuation or resumes it with errorHandler's value.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.exception.ApiRspContentException
import com.vallenix.android.retrofit.observer.BaseRspObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class RxjavaExtensionsAwaitClosure3x2 : BaseRspObserver<Any>() {
    /**
     * Both lateinit fields must be set before subscribing, because onSubscribe and the callbacks
     * read them.
     */
    lateinit var continuation: CancellableContinuation<Any?>
    lateinit var disposableRef: AtomicReference<Disposable?>
    /**
     * When set, an error is turned into a value that is resumed normally, and errorCallback is
     * skipped.
     */
    var errorHandler: ((Throwable) -> Any?)? = null
    var errorCallback: ((Throwable) -> Unit)? = null
    override fun handleError(code: Int, e: Throwable?) {
        val thr = e ?: Throwable("Unknown error")
        when (val _errorHandler = errorHandler) {
            null -> {
                errorCallback?.invoke(thr)
                continuation.resumeWithException(thr)
            }
            else -> continuation.resume(_errorHandler(thr))
        }
    }

    override fun onSuccessData(data: Any) {
        continuation.resume(data)
    }


    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        disposableRef.set(d)
    }

    override fun onEmptyData(tBaseRsp: BaseRsp<Any>) {
        // Empty data counts as a failure; handleError does not use the code argument.
        handleError(code = -1, e = ApiRspContentException.createDataError())
    }
}
