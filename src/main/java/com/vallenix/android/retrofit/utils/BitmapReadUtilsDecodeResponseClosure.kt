/*
 * Provides a singleton function object whose invocation does nothing.
 */
package com.vallenix.android.retrofit.utils

// No-op callback.
internal object BitmapReadUtilsDecodeResponseClosure : () -> Unit {
    override fun invoke() {
    }
}
