package com.fenronia.android.gongwen.module.home.main

import com.fenronia.android.gongwen.module.home.main.bean.MainEntry

internal class MainFragmentOnViewCreatedClosure(private val receiver: Any?) : (MainEntry) -> Unit {
    override fun invoke(p0: MainEntry) {
        (receiver as MainFragment).renderEntry(p0)
    }
}
