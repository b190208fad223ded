/*
 * Adapts a plain (T) -> Unit lambda into a lifecycle Observer, passing each onChanged value
 * straight to that lambda.
 */
package com.fenronia.android.gongwen.module.pay.vip

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 把函数包装成 Observer，按被包装的函数判断相等
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(value: T) {
        this.function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter matches when both wrap the same function, so two
     * separate wrappers of one lambda compare equal, and hashCode follows that function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
