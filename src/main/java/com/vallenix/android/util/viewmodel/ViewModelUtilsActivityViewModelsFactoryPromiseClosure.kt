/*
 * Supplies the host activity's default ViewModel factory for a fragment, looked up on each invoke;
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelUtilsActivityViewModelsFactoryPromiseClosure(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
