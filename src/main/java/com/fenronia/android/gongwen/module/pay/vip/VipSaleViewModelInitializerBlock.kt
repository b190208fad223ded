/*
 * Initializer wrapped by VipSaleActivitySpecialInlinedViewModelDefaultClosure; it ignores its
 * CreationExtras argument and returns whatever the producer builds on each call.
 */
package com.fenronia.android.gongwen.module.pay.vip

import androidx.lifecycle.viewmodel.CreationExtras

class VipSaleViewModelInitializerBlock(private val producer: () -> VipSaleViewModel) :
    Function1<CreationExtras, VipSaleViewModel> {
    override operator fun invoke(initializerViewModelFactoryBuilder: CreationExtras): VipSaleViewModel =
        producer()
}
