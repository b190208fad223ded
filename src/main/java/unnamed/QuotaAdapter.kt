package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.business.pay.vip.VipProduct
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayVipSaleQuotaDetailItemBinding

/** What a VIP product gives: for each quota its icon, name and count with its unit ("无限" when infinite). */
class QuotaAdapter(
    private val quotaBriefs: List<VipProduct.QuotaBrief>,
) : RecyclerView.Adapter<BindingViewHolder<GongwenPayVipSaleQuotaDetailItemBinding>>() {

    override fun getItemCount(): Int = quotaBriefs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(parent, GongwenPayVipSaleQuotaDetailItemBinding::class.java)

    override fun onBindViewHolder(holder: BindingViewHolder<GongwenPayVipSaleQuotaDetailItemBinding>, position: Int) {
        val quota = quotaBriefs[position]
        val binding = holder.binding
        ImageLoader.load(binding.quotaIcon, quota.icon)
        binding.quotaName.text = quota.typeName
        binding.quotaValue.text = if (quota.infinite) "无限" else quota.quotaCount.toString()
        binding.quotaUnit.text = if (quota.infinite) "" else quota.unit
    }
}
