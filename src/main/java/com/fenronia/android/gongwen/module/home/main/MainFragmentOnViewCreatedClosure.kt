/*
 * Passes an untyped value on to MainFragment.renderHome; both receiver and value are cast, so a
 * wrong type or null fails at the cast.
 */
package com.fenronia.android.gongwen.module.home.main

import com.fenronia.android.gongwen.module.home.main.bean.MainEntry

internal class MainFragmentOnViewCreatedClosure(private val receiver: Any?) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        (receiver as MainFragment).renderHome(p0 as MainEntry)
    }
}
