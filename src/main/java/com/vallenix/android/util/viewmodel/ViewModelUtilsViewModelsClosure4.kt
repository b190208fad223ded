/*
 * Supplies the fragment's default ViewModel creation extras on each invoke, returning the same
 * thing as ViewModelUtilsActivityViewModelsClosure2.
 */
package com.vallenix.android.util.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelUtilsViewModelsClosure4(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.defaultViewModelCreationExtras
    }
}
