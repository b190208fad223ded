/*
 * Waits one second, then shows the given bottom banner view; if the coroutine is cancelled during
 * the delay, the view's visibility stays unchanged.
 */
package com.fenronia.android.gongwen.module.home.main

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟 1s 后显示底部 banner
 */
internal class MainFragmentAddBottomBannerViewAniOnScrollOperaClosure1x1(
    private val bottomBannerView: View
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        bottomBannerView.visibility = View.VISIBLE
    }
}
