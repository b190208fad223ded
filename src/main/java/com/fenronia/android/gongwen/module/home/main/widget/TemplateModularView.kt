/*
 * Shows a vertical list of template modules, each with a title, a subtitle, a view-all link and a
 * grid of image cards. TemplateModuleAdapter binds each module into a TemplateModuleViewHolder.
 * The holder derives the card size and column count from the module's column, width and height and
 * the screen width, then hands that size to its TemplateItemAdapter. A holder caches the grid it
 * last built and rebuilds its decoration and layout manager only when those three values change.
 * Clicks on the view-all link or on a card open the entry's jumpUrl through the router when it is
 * not empty, and are reported to analytics.
 */
package com.fenronia.android.gongwen.module.home.main.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainTemplateContentLayoutBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainTemplateItemBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainTemplateModularLayoutBinding
import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.DensityUtils
import unnamed.GridSpacing
import unnamed.RecyclerViewUtils
import unnamed.Router
import unnamed.ScreenMetrics

class TemplateModularView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = GongwenHomeMainTemplateModularLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val moduleAdapter = TemplateModuleAdapter()

    init {
        binding.root.layoutManager = LinearLayoutManager(context)
        binding.root.adapter = moduleAdapter
        binding.root.isNestedScrollingEnabled = false
    }

    fun setData(moduleConfigs: List<MainEntryItem>) {
        moduleAdapter.updateModules(moduleConfigs)
        moduleAdapter.notifyDataSetChanged()
    }

    class TemplateModuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var modules: List<MainEntryItem>? = null

        fun updateModules(moduleConfigs: List<MainEntryItem>) {
            this.modules = moduleConfigs
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val module = modules?.get(position) ?: return
            if (holder is TemplateModuleViewHolder) {
                // Only the last module hides its divider; INVISIBLE keeps its space in the layout.
                holder.bind(module, position == itemCount - 1)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = GongwenHomeMainTemplateContentLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return TemplateModuleViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return modules?.size ?: 0
        }
    }

    class TemplateModuleViewHolder(private val binding: GongwenHomeMainTemplateContentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        private val itemAdapter = TemplateItemAdapter()
        private var gridConfig: GridConfig? = null
        /**
         * The column, width and height the current grid was built for. A recycled holder keeps its
         * grid only when the next module matches them.
         */
        private var gridKey: List<Any?>? = null
        /**
         * Kept so the previous decoration can be removed before a new one is added; otherwise
         * offsets would pile up with each rebuild.
         */
        private var spacingDecoration: GridSpacingDecoration? = null
        /**
         * Set in bind and read by onCardClick, so bind must run before any click.
         */
        private lateinit var mainEntryItem: MainEntryItem

        init {
            binding.viewAll.setOnClickListener(::onCardClick)
            binding.viewContent.adapter = itemAdapter
        }

        @SensorsDataInstrumented
        private fun onCardClick(view: View) {
            if (!TextUtils.isEmpty(mainEntryItem.jumpUrl)) {
                Router.getInstance().open(context, mainEntryItem.jumpUrl)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun applyGridLayout(item: MainEntryItem) {
            val key = listOf<Any?>(item.column, item.width, item.height)
            if (gridConfig != null && gridKey == key) return
            // The module's width and height are halved and treated as dp, giving the card's
            // starting pixel size.
            val imgWidthDp = item.width / 2f
            var imgWidth = DensityUtils.dpToPx(imgWidthDp)
            val imgHeightDp = item.height / 2f
            var imgHeight = DensityUtils.dpToPx(imgHeightDp)

            val screenWidth = ScreenMetrics.screenWidth(context.resources)
            val gap = if (ScreenMetrics.isLargeScreen(context)) DensityUtils.dpToPx(10f) else DensityUtils.dpToPx(5f)
            val edge = DensityUtils.dpToPx(20f)

            if (!ScreenMetrics.isLargeScreen(context)) {
                // Scale the image so that exactly item.column images fill the screen width
                val numberOfColumns = item.column
                // With a 1080 px screen, a gap of 15, an edge of 60 and 2 columns, the card width
                // is (1080 - 15 - 120) / 2 = 472. A 450 by 600 px image then becomes 472 by 600 *
                // 472 / 450 = 629 in integer arithmetic, keeping its aspect ratio.
                val width = (screenWidth - (numberOfColumns - 1) * gap - edge * 2) / numberOfColumns
                imgHeight = imgHeight * width / imgWidth
                imgWidth = width
            }

            var totalSpacing = screenWidth
            // Counts how many cards fit with gaps inside the edges. The example gives (1080 + 15 -
            // 120) / 487 = 2, matching item.column. On large screens the card keeps its own size,
            // so the count follows the screen width.
            val numberOfColumns = (totalSpacing + gap - 2 * edge) / (imgWidth + gap)
            if (ScreenMetrics.isLargeScreen(context)) {
                // Shrink the grid to the width taken by the columns that fit
                totalSpacing = 2 * edge + imgWidth * numberOfColumns + gap * (numberOfColumns - 1)
                val params = binding.viewContent.layoutParams
                params.width = totalSpacing
                binding.viewContent.layoutParams = params
            }

            // Spreads the width left after edges and cards over the gaps. The example gives (1080
            // - 120 - 944) / 1 = 16, which absorbs the rounding remainder. On large screens the
            // shrunk width makes this equal gap. With one column there are no gaps and the spacing
            // is zero.
            val computedSpacing = if (numberOfColumns > 1) (totalSpacing - 2 * edge - imgWidth * numberOfColumns) / (numberOfColumns - 1) else 0
            val grid = GridSpacing(totalSpacing, imgWidth, computedSpacing, edge, edge)

            RecyclerViewUtils.setup(binding.viewContent)
            spacingDecoration?.let { binding.viewContent.removeItemDecoration(it) }
            val decoration = GridSpacingDecoration(grid)
            binding.viewContent.addItemDecoration(decoration)
            spacingDecoration = decoration
            binding.viewContent.layoutManager = GridLayoutManager(context, numberOfColumns)

            gridConfig = GridConfig(imgWidth, imgHeight, numberOfColumns)
            gridKey = key
        }

        fun bind(mainEntryItem: MainEntryItem, isLast: Boolean) {
            this.mainEntryItem = mainEntryItem

            binding.aiLabel.text = mainEntryItem.title
            binding.labelDes.text = mainEntryItem.subTitle
            if (isLast) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                binding.divider.visibility = View.VISIBLE
            }

            // applyGridLayout always leaves gridConfig set, so the cards are always refreshed with
            // the current size.
            applyGridLayout(mainEntryItem)
            gridConfig?.let {
                itemAdapter.updateItems(mainEntryItem.items, it.imgWidth, it.imgHeight)
                itemAdapter.notifyDataSetChanged()
            }

        }

        /**
         * Card size in pixels and column count for the module the holder last laid out.
         */
        class GridConfig(val imgWidth: Int, val imgHeight: Int, val span: Int) {

        }

        /**
         * Passes each card's column, found from its adapter position, to GridSpacing, which fills
         * in the offsets.
         */
        class GridSpacingDecoration(
            private val gridSpacing: GridSpacing
        ) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                gridSpacing.applyOffsets(outRect, gridSpacing.columnOf(position))
            }
        }
    }

    /**
     * All cards of a module share one size, set together with the list by updateItems before
     * notifyDataSetChanged.
     */
    class TemplateItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<MainEntryItem>? = null
        private var itemWidth: Int = 0
        private var itemHeight: Int = 0

        fun updateItems(items: List<MainEntryItem>?, itemWidth: Int, itemHeight: Int) {
            this.items = items
            this.itemWidth = itemWidth
            this.itemHeight = itemHeight
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null list leaves the holder unbound.
            val item = items?.get(position) ?: return
            if (holder is TemplateItemViewHolder) {
                holder.bindItem(item, itemWidth, itemHeight)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = GongwenHomeMainTemplateItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return TemplateItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    class TemplateItemViewHolder(private val binding: GongwenHomeMainTemplateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var mainEntryItem: MainEntryItem

        init {
            itemView.setOnClickListener(::onItemClick)
        }

        @SensorsDataInstrumented
        private fun onItemClick(view: View) {
            // Reads mainEntryItem, so bindItem must run before a click.
            if (!TextUtils.isEmpty(mainEntryItem.jumpUrl)) {
                Router.getInstance().open(itemView.context, mainEntryItem.jumpUrl)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        fun bindItem(mainEntryItem: MainEntryItem, width: Int, height: Int) {
            this.mainEntryItem = mainEntryItem
            // Fixes the image to the module's card size before loading, so the center crop fills
            // exactly that box. Glide's into replaces any earlier load on this recycled view.
            binding.image.layoutParams = binding.image.layoutParams.apply {
                this.width = width
                this.height = height
            }
            Glide.with(binding.image).load(mainEntryItem.imageUrl).centerCrop()
                .into(binding.image)
        }

    }

}
