/*
 * Returns the activity's ViewModelStore, so view models kept there outlive this fragment and are
 * shared within the activity.
 */
package com.fenronia.android.gongwen.module.home.my

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 共享 activity 的 ViewModelStore。
 */
class MyFragmentSpecialInlinedActivityViewModelDefaultClosure3(private val fragment: Fragment) : () -> ViewModelStore { override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
}}
