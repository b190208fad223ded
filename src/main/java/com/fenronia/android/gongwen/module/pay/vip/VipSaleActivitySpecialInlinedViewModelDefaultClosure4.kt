/*
 * Returns the activity's default CreationExtras, read fresh from the activity each time this is
 * invoked.
 */
package com.fenronia.android.gongwen.module.pay.vip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class VipSaleActivitySpecialInlinedViewModelDefaultClosure4(private val activity: FragmentActivity) :
    Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = this.activity.defaultViewModelCreationExtras
}
