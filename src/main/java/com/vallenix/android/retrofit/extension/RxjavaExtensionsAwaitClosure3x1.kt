/*
 * When invoked, disposes whatever Disposable the shared reference holds. The throwable is ignored,
 * and an empty reference is a no-op.
 */
package com.vallenix.android.retrofit.extension

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

internal class RxjavaExtensionsAwaitClosure3x1(private val disposable: AtomicReference<Disposable?>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        disposable.get()?.dispose()
    }
}
