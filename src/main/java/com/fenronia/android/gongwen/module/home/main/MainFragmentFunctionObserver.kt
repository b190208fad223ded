/*
 * Adapts a plain function into a LiveData Observer that passes each changed value straight to it.
 */
package com.fenronia.android.gongwen.module.home.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MainFragmentFunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) = function(t)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Any Observer that wraps an equal function counts as equal, so two wrappers around the same
     * function match; hashCode uses the same delegate to stay consistent with equals.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
