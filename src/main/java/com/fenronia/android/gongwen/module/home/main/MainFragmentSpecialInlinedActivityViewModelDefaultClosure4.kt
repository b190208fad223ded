/*
 * Supplies this fragment's own default CreationExtras, read on each call, rather than the host
 * activity's extras.
 */
package com.fenronia.android.gongwen.module.home.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class MainFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.defaultViewModelCreationExtras
}
