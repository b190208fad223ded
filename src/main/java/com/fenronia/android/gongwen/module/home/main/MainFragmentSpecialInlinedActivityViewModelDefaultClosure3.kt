/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive this fragment and
 * are shared across the activity; throws if unattached.
 */
package com.fenronia.android.gongwen.module.home.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MainFragmentSpecialInlinedActivityViewModelDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
