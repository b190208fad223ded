package com.fenronia.android.gongwen.module.home.my

import androidx.fragment.app.Fragment
import unnamed.ViewModelCreationExtras

/**
 * 取 fragment 自身的默认 CreationExtras。
 */
class MyFragmentSpecialInlinedActivityViewModelDefaultClosure4(private val fragment: Fragment) : () -> ViewModelCreationExtras { override fun invoke(): ViewModelCreationExtras {
    return fragment.getDefaultViewModelCreationExtras()
}}
