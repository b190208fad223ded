/*
 * Supplies the activity's default ViewModel creation extras, fetched on each invoke rather than
 * captured when the closure is built.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelUtilsViewModelsClosure2(private val activity: FragmentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
