/*
 * Wraps a producer function as a factory source. Each invoke builds a ViewModelProvider.Factory
 * whose single initializer calls producer to create an OrderListViewModel.
 */
package com.fenronia.android.gongwen.module.pay.order.list

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer

/**
 * 通过 producer 创建 [OrderListViewModel] 的 Factory
 */
class OrderListActivityOnCreateInlinedViewModelDefaultClosure(
    private val producer: () -> OrderListViewModel
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        ViewModelProvider.Factory.from(
            ViewModelInitializer(OrderListViewModel::class.java) { producer() }
        )
}
