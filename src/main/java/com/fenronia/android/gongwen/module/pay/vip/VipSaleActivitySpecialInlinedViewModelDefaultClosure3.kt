/*
 * Returns the activity's ViewModelStore on each call, so ViewModels created through it are scoped
 * to that activity.
 */
package com.fenronia.android.gongwen.module.pay.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class VipSaleActivitySpecialInlinedViewModelDefaultClosure3(private val activity: FragmentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = this.activity.viewModelStore
}
