package unnamed

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.fenronia.android.gongwen.business.pay.order.Order
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayOrderListItemBinding
import com.vallenix.android.paging2.PagingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The orders: product, status (paid, unpaid, expired), when ordered and paid, the fee paid and the full price. */
class OrderListAdapter : PagingAdapter<Order, BindingViewHolder<GongwenPayOrderListItemBinding>>() {

    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem.id == newItem.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(parent, GongwenPayOrderListItemBinding::class.java)

    override fun onBindViewHolder(holder: BindingViewHolder<GongwenPayOrderListItemBinding>, position: Int) {
        val order = getItem(position) ?: return
        val binding = holder.binding
        binding.productTitle.text = order.items?.joinToString("、") { it.contentTitle }
        binding.orderStatus.text = when (order.status) {
            Order.STATUS_PAID -> "已支付"
            Order.STATUS_UNPAID -> "待支付"
            else -> "已失效"
        }
        binding.orderTime.text = "下单时间：" + time(order.createdTime)
        binding.orderPayTime.text = "支付时间：" + time(order.tradeTime)
        binding.orderPayTime.visibility = if (order.status == Order.STATUS_PAID) View.VISIBLE else View.GONE
        binding.payFeeUnit.text = "¥"
        binding.payFee.text = PriceFormatter.format(order.payFee)
        binding.originFee.text = "¥" + PriceFormatter.format(order.totalFee)
        binding.originFee.paintFlags = binding.originFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.originFee.visibility = if (order.totalFee > order.payFee) View.VISIBLE else View.GONE
    }

    private fun time(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))
}
