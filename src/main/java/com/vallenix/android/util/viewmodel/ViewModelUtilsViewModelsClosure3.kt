/*
 * Supplies the fragment's own ViewModelStore, scoping ViewModels to that fragment rather than to
 * its host activity.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelUtilsViewModelsClosure3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
