/*
 * Adapts a ViewModel-producing lambda into a factory provider whose create runs the producer anew
 * on every call and never checks the requested class.
 */
package com.vallenix.android.util.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelUtilsViewModelFactoryProducerClosure1x1(private val producer: () -> ViewModel) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return producer() as T
            }
        }
    }
}
