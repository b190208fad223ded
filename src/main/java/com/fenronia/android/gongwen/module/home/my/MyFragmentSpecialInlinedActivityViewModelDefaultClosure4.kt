/*
 * Returns this fragment's own default CreationExtras, not the activity's, for use when creating a
 * view model.
 */
package com.fenronia.android.gongwen.module.home.my

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 取 fragment 自身的默认 CreationExtras。
 */
class MyFragmentSpecialInlinedActivityViewModelDefaultClosure4(private val fragment: Fragment) : () -> CreationExtras { override fun invoke(): CreationExtras {
    return fragment.defaultViewModelCreationExtras
}}
