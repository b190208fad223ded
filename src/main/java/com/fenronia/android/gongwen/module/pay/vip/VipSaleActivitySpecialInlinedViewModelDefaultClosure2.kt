/*
 * Supplies the activity's default ViewModel factory, read from the activity at call time rather
 * than captured when constructed.
 */
package com.fenronia.android.gongwen.module.pay.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class VipSaleActivitySpecialInlinedViewModelDefaultClosure2(private val activity: FragmentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory =
        this.activity.defaultViewModelProviderFactory
}
