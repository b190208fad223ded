/*
 * Supplies the host activity's default ViewModel factory, read at call time; requireActivity
 * throws if the fragment is not attached.
 */
package com.fenronia.android.gongwen.module.home.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MainFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
