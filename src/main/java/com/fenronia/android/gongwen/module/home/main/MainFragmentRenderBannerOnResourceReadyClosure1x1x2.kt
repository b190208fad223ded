/*
 * Advances the banner pager every 3.5 seconds by setting absolute indices 1, 2, 3 and so on,
 * whatever page is current.
 */
package com.fenronia.android.gongwen.module.home.main

import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 每 3.5s 将 banner 翻到下一页
 */
internal class MainFragmentRenderBannerOnResourceReadyClosure1x1x2(
    private val banners: List<MainEntryItem>,
    private val fragment: MainFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs banners.size × 100 steps. For example, 3 banners give 300 steps, about 17.5 minutes
        // in all; an empty list gives an empty range and the loop ends at once.
        for (i in 1..(banners.size * 100)) {
            delay(3500)
            fragment.binding.mainBanner.setCurrentItem(i)
        }
    }
}
