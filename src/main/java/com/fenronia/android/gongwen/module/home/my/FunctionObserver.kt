/*
 * Adapts a plain function into a LiveData Observer. Two instances wrapping equal functions compare
 * equal and hash alike, so one wrapped function counts as the same observer wherever observers are
 * compared.
 */
package com.fenronia.android.gongwen.module.home.my

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 以函数实现的观察者，同时实现 [Observer] 和 [FunctionBase]。
 *
 * @param[function] 实际处理数据变更的函数，也用于判断两个观察者是否相等。
 */
class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * 用于处理数据变更的函数调用。
     *
     * @param value 变更后的数据。
     */
    override fun onChanged(value: Any?): Unit = function(value)

    /**
     * 对方同为 [Observer] 和 [FunctionBase] 且代理函数相等时视为相等。
     */
    override fun equals(other: Any?): Boolean {
        // Both type checks must pass, so a FunctionAdapter that is not an Observer never equals
        // this one. Equality then rests on the wrapped function's own equals.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the same delegate that equals compares, so equal observers always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
