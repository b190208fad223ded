/*
 * Supplies the activity's own ViewModelStore, read on each invoke, so ViewModels built with it are
 * scoped to that activity.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelUtilsViewModelsClosure(private val activity: FragmentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
