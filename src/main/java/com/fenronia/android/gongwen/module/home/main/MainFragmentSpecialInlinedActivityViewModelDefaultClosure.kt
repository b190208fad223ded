/*
 * Builds, each time it is called, a factory that can create only HomeViewModel, by running the
 * given producer and ignoring creation extras; asking it for any other class fails.
 */
package com.fenronia.android.gongwen.module.home.main

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.fenronia.android.gongwen.module.home.HomeViewModel

class MainFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val producer: () -> HomeViewModel
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ViewModelProvider.Factory.from(ViewModelInitializer(HomeViewModel::class.java, ActivityViewModelInitializer(producer)))
}
