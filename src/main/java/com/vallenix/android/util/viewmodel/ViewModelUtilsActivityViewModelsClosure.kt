/*
 * Supplies a fragment's host activity ViewModelStore; requireActivity throws IllegalStateException
 * when the fragment is not attached to an activity.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelUtilsActivityViewModelsClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
