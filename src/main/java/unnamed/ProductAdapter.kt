package unnamed

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.business.pay.vip.VipProduct
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayVipSaleProductItemBinding

/** The VIP products side by side: title, price, original price struck out, promotion; a tap chooses one. */
class ProductAdapter(
    private val products: List<VipProduct>,
    private val onChoose: (VipProduct) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<GongwenPayVipSaleProductItemBinding>>() {

    private var selected = 0

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(parent, GongwenPayVipSaleProductItemBinding::class.java)

    override fun onBindViewHolder(holder: BindingViewHolder<GongwenPayVipSaleProductItemBinding>, position: Int) {
        val product = products[position]
        val binding = holder.binding
        val chosen = position == selected
        binding.productTitle.text = product.title
        binding.fee.text = PriceFormatter.format(product.payPrice)
        binding.feeUnit.text = "¥"
        val discounted = product.price > product.payPrice
        binding.originFee.visibility = if (discounted) View.VISIBLE else View.GONE
        binding.originFeeDeleteLine.visibility = binding.originFee.visibility
        binding.originFee.text = "¥" + PriceFormatter.format(product.price)
        binding.originFee.paintFlags = binding.originFee.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val promotion = product.payload?.downPromotionDesc
        binding.discountDesc.text = promotion
        binding.discountDesc.visibility = if (promotion.isNullOrEmpty()) View.GONE else View.VISIBLE
        ImageLoader.load(binding.topLabel, product.payload?.topPromotionIcon)
        binding.productBg.isSelected = chosen
        binding.bgUnselect1.visibility = if (chosen) View.GONE else View.VISIBLE
        binding.bgUnselect2.visibility = binding.bgUnselect1.visibility
        binding.root.isSelected = chosen
        binding.root.setOnClickListener {
            val old = selected
            if (old == holder.bindingAdapterPosition) return@setOnClickListener
            selected = holder.bindingAdapterPosition
            notifyItemChanged(old)
            notifyItemChanged(selected)
            onChoose(products[selected])
        }
    }
}
