/*
 * Builds a ViewModelProvider.Factory with one initializer for VipSaleViewModel, which creates each
 * instance by calling the given producer and ignores the creation extras.
 */
package com.fenronia.android.gongwen.module.pay.vip

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer

class VipSaleActivitySpecialInlinedViewModelDefaultClosure(private val producer: () -> VipSaleViewModel) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = ViewModelProvider.Factory.from(
        ViewModelInitializer(VipSaleViewModel::class.java,
            VipSaleViewModelInitializerBlock(this.producer))
    )
}
