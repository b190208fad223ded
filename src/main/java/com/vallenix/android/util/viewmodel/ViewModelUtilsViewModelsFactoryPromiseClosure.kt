/*
 * Supplies the activity's default ViewModel factory, looked up each time invoke runs rather than
 * when the closure is built.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelUtilsViewModelsFactoryPromiseClosure(private val activity: FragmentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
