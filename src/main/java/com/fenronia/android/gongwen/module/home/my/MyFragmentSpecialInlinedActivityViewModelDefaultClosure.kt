/*
 * Supplies a ViewModelProvider.Factory with one initializer. Each creation of HomeViewModel calls
 * the providerAction passed in.
 */
package com.fenronia.android.gongwen.module.home.my

import androidx.lifecycle.ViewModelProvider
import com.fenronia.android.gongwen.module.home.HomeViewModel
import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * 共享 activity ViewModelStore 时的 Factory。
 * 内部创建 HomeViewModel，providerAction 由外部传入。
 */
class MyFragmentSpecialInlinedActivityViewModelDefaultClosure(private val providerAction: () -> HomeViewModel) : () -> ViewModelProvider.Factory { override fun invoke(): ViewModelProvider.Factory {
    // Only HomeViewModel is registered. Asking this factory for any other class finds no
    // initializer.
    return ViewModelProvider.Factory.from(ViewModelInitializer(HomeViewModel::class.java, {
        providerAction()
    }))
}}
