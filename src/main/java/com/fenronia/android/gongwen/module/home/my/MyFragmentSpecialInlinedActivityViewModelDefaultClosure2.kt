/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are created the
 * way the activity would create them.
 */
package com.fenronia.android.gongwen.module.home.my

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 共享 activity ViewModelStore 时取 activity 自己的默认 Factory。
 */
class MyFragmentSpecialInlinedActivityViewModelDefaultClosure2(private val fragment: Fragment) : () -> ViewModelProvider.Factory { override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException when the fragment has no host activity.
    return fragment.requireActivity().defaultViewModelProviderFactory
}}
