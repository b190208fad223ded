/*
 * Supplies the fragment's own default ViewModel factory, unlike
 * ViewModelUtilsActivityViewModelsFactoryPromiseClosure, which returns the host activity's
 * factory.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelUtilsViewModelsFactoryPromiseClosure2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.defaultViewModelProviderFactory
    }
}
