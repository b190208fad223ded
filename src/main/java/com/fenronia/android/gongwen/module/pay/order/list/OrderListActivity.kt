/*
 * Shows orders as a paged list reached at the route /order/list. onCreate wires the RecyclerView,
 * adapter, OrderListViewModel and a footer into a PagingHelper with a page size of 10. It then
 * adds item spacing and attaches pull-down refresh to the built helper. Fetching each page happens
 * in OrderListViewModel.loadPage.
 */
package com.fenronia.android.gongwen.module.pay.order.list

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.fenronia.android.gongwen.business.pay.order.Order
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayOrderListActivityBinding
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.paging2.PagingFooterAdapter
import com.vallenix.android.paging2.PagingHelper
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshBinder
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.BindingViewHolder
import unnamed.DensityUtils
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayOrderListItemBinding
import unnamed.ItemDecoration
import unnamed.OrderListAdapter
import unnamed.StatusBarUtil

@Route("/order/list")
class OrderListActivity : BaseActivity() {

    @ViewBinding
    private lateinit var binding: GongwenPayOrderListActivityBinding

    override fun applyTitleBarColor() {
        StatusBarUtil.setStatusBarColor(window, Color.parseColor("#F8F9FD"))
        StatusBarUtil.setLightStatusBar(window)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a delegated local, so the ViewModel is looked up from this activity's
        // ViewModelStore when first read. That read happens when it is passed to the builder, and
        // the instance survives configuration changes.
        val orderListViewModel: OrderListViewModel by viewModels()
        val orderListAdapter = OrderListAdapter()
        // The type arguments are the item type Order, the String page key used by
        // OrderListViewModel, and the view-holder type the adapter binds.
        PagingHelper.Builder<Order, String, BindingViewHolder<GongwenPayOrderListItemBinding>>()
            .setRecyclerView(binding.orderListView)
            .setLifecycleOwner(this)
            .setPageSize(10)
            .setPagingAdapter(orderListAdapter)
            .setPagingViewModel(orderListViewModel)
            .setFooterFactory(EmptyOrderFooter())
            .build()
            .apply {
                // Spacing is given in dp and converted to pixels: 15 on each side and 7 at the
                // bottom, plus the topStart and bottomEnd values of 10.
                binding.orderListView.addItemDecoration(
                    ItemDecoration(
                        topStart = DensityUtils.dpToPx(10.0f),
                        start = DensityUtils.dpToPx(15.0f),
                        end = DensityUtils.dpToPx(15.0f),
                        bottom = DensityUtils.dpToPx(7.0f),
                        bottomEnd = DensityUtils.dpToPx(10.0f)
                    )
                )
                // Inside apply, this is the built PagingHelper rather than the activity, so the
                // refresh binder is tied to the helper that owns paging.
                val pullRefreshBinder =
                    PullDownRefreshBinder(binding.pullRefreshContainer, this)
                pullRefreshBinder.bind()
            }


    }

    /**
     * Supplies "暂无订单" (no orders yet) as the text returned by getEmptyText for the default footer.
     */
    class EmptyOrderFooter : PagingFooterAdapter.DefaultViewHolderCreator() {
        override fun getEmptyText(): String = "暂无订单"
    }
}
