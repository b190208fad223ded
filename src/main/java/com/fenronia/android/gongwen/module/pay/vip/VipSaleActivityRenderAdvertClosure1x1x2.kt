/*
 * A suspend lambda object that loads the countdown item's rightImage into the banner binding's
 * rightImg view when it is invoked; the CoroutineScope it receives is never used.
 */
package com.fenronia.android.gongwen.module.pay.vip

import com.fenronia.android.gongwen.common.config.ActivityUIItem
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayButtonAdvertBannerBinding
import kotlinx.coroutines.CoroutineScope
import unnamed.loadSuspend

internal class VipSaleActivityRenderAdvertClosure1x1x2(
    private val binding: GongwenPayButtonAdvertBannerBinding,
    private val countdownItem: ActivityUIItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.rightImg.loadSuspend(countdownItem.rightImage)
    }
}
