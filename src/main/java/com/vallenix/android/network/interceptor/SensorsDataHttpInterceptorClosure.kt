/*
 * URL predicate that returns false for every URL given.
 */
package com.vallenix.android.network.interceptor

internal object SensorsDataHttpInterceptorClosure : (String) -> Boolean {

    override fun invoke(url: String): Boolean {
        return false
    }
}
