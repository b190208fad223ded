package com.fenronia.android.gongwen.module.home.aihelper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeAiWritingHelperItemBinding
import com.fenronia.android.gongwen.module.home.main.bean.MainAiCategoryItem
import unnamed.BindingViewHolder
import unnamed.ImageLoader
import unnamed.Router

/** AI写作助手的入口格子：图标和标题，宽度为一列，点击打开入口的链接。 */
internal class AiWritingHelperAdapter(private val columnWidth: Int) :
    RecyclerView.Adapter<BindingViewHolder<GongwenHomeAiWritingHelperItemBinding>>() {

    private var items: List<MainAiCategoryItem> = emptyList()

    fun setItems(navs: List<MainAiCategoryItem>?) {
        items = navs.orEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(parent, GongwenHomeAiWritingHelperItemBinding::class.java)

    override fun onBindViewHolder(holder: BindingViewHolder<GongwenHomeAiWritingHelperItemBinding>, position: Int) {
        val item = items[position]
        holder.itemView.layoutParams.width = columnWidth
        holder.binding.content.text = item.title
        ImageLoader.load(holder.binding.img, item.image)
        holder.itemView.setOnClickListener { Router.getInstance().open(it.context, item.url) }
    }

    override fun getItemCount() = items.size
}
