/*
 * Shows a titled menu of category entries split into pages that swipe sideways, with an indicator
 * that slides along its track as the pages scroll. Slot sizes are computed once from the screen
 * width into a MenuItemConfig. The pager adapter passes that config to every page holder, so each
 * page's horizontal list and its items share the same geometry. setData cuts the entries into
 * pages of span items for MenuPagerAdapter. Each page holder gives its slice to a MenuItemAdapter,
 * which loads the icons and opens an entry's url on click.
 */
package com.fenronia.android.gongwen.module.home.main.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainLayoutMenuBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainLayoutMenuChildBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainMenuItemBinding
import com.fenronia.android.gongwen.module.home.main.bean.MainAiCategoryItem
import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BindingViewHolder
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.RecyclerViewUtils
import unnamed.Router
import unnamed.ScreenMetrics

class MenuModularView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = GongwenHomeMainLayoutMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private val itemConfig = buildItemConfig()
    private val pagerAdapter = MenuPagerAdapter(itemConfig)

    /**
     * Splits the screen width into span equal slots plus two edge insets, so one page of items
     * fills the width: span * slot + 2 * inset equals windowWidth before rounding. On a 360 px
     * small screen at one px per dp, the leftover is 360 - 40 - 240 = 80 and spacing is 80 / 4 =
     * 20. That gives a slot of 68 and an inset of 10, and 5 * 68 + 2 * 10 = 360.
     */
    private fun buildItemConfig(): MenuItemConfig {
        val width = DensityUtils.dpToPx(48f)
        val inset = DensityUtils.dpToPx(20f)
        val windowWidth = ScreenMetrics.screenWidth(resources)
        val large = ScreenMetrics.isLargeScreen(resources)
        val minWidth = DensityUtils.dpToPx(80f)
        // Large screens fit as many items per page as the width allows, others show five
        val span = if (large) ((windowWidth + minWidth) - 2 * inset) / (minWidth + width) else 5
        // Width left after the two edges and the icons, shared out as span - 1 gaps. Each slot
        // takes half a gap per side, which is why the returned inset subtracts spacing / 2. On a
        // 1000 px large screen, span is 1040 / 128 = 8 and the leftover is 576. That gives spacing
        // of about 82, a slot of 130 and an inset of -21.
        val displayWidth = windowWidth - 2 * inset - width * span
        val spacing = displayWidth.toFloat() / (span - 1)
        return MenuItemConfig(
            (width + spacing).toInt(), (inset - spacing / 2).toInt(), windowWidth, span = span
        )
    }

    init {
        binding.pager.adapter = pagerAdapter
        addScrollListener()

    }

    private fun addScrollListener() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                System.out.println("scroll: $position, $positionOffset, $positionOffsetPixels")
                // Maps scroll progress over all pages to 0..1 and moves the indicator by that
                // share of the track's free width. With 3 pages, position 1 and offset 0.5 give
                // 1.5 / 2 = 0.75. A 60 px track with a 20 px indicator then gets a margin of 30.
                val fPos = (position + positionOffset) / (pagerAdapter.itemCount - 1)
                val params = binding.dots.layoutParams as ConstraintLayout.LayoutParams
                val marginStart = (fPos * (binding.dotsBg.width - binding.dots.width)).toInt()
                // Params are reassigned only when the margin changes, because assigning them
                // requests a new layout on every scroll frame.
                if (params.leftMargin != marginStart) {
                    params.leftMargin = marginStart
                    binding.dots.layoutParams = params
                }
            }
        })
    }

    fun setData(labelNavData: MainEntryItem, menuList: List<MainAiCategoryItem>) {
        binding.aiLabel.text = labelNavData.title
        binding.aiDes.text = labelNavData.subTitle

        val pages = arrayListOf<List<MainAiCategoryItem>>()

        // Split the menu into pages of itemConfig.span entries
        val pageSize = if (menuList.size % itemConfig.span == 0) {
            menuList.size / itemConfig.span
        } else {
            menuList.size / itemConfig.span + 1
        }

        // Every page but the last holds span entries and the last takes the remainder: 12 entries
        // with span 5 give [0,5), [5,10) and [10,12). An empty list gives no pages. subList
        // returns views over menuList, not copies.
        for (i in 0 until pageSize) {
            val start = i * itemConfig.span
            val end = if (i == pageSize - 1) menuList.size else (i + 1) * itemConfig.span
            pages.add(menuList.subList(start, end))
        }

        pagerAdapter.setPages(pages)
        pagerAdapter.notifyDataSetChanged()

        // The indicator is only shown when there is more than one page.
        if (menuList.size > itemConfig.span) {
            binding.dosGroup.visibility = VISIBLE
        } else {
            binding.dosGroup.visibility = GONE
        }
    }


    /**
     * One pager page: a horizontal list whose items each take the slot width from itemConfig,
     * framed by the edge inset, so the row spans the window width.
     */
    class MenuPageViewHolder(
        private val binding: GongwenHomeMainLayoutMenuChildBinding, private val itemConfig: MenuItemConfig
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        private val menuAdapter: MenuItemAdapter

        init {
            binding.viewWriting.isNestedScrollingEnabled = false
            menuAdapter = initInnerRecycler()
        }

        private fun initInnerRecycler(): MenuItemAdapter {
            val itemInset = itemConfig.displayInset
            val itemSpacing = itemConfig.displayWidth
            val adapter = MenuItemAdapter(itemConfig.displayWidth)
            binding.viewWriting.adapter = adapter
            binding.viewWriting.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            RecyclerViewUtils.setup(binding.viewWriting)
            binding.viewWriting.addItemDecoration(ItemSpacingDecoration(itemInset))
            return adapter
        }

        fun bindItems(menuContentItem: List<MainAiCategoryItem>) {
            menuAdapter.setItems(menuContentItem)
            menuAdapter.notifyDataSetChanged()
        }

        /**
         * Adds spacing only before the first item and after the last. The gaps between items come
         * from the slot width itself. The spacing is negative on large screens, which pulls the
         * outer items toward the edges.
         */
        class ItemSpacingDecoration(
            private val spacing: Int
        ) : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                outRect.left = if (position == 0) spacing else 0
                outRect.right = if (position == state.itemCount - 1) spacing else 0
            }
        }
    }

    class MenuPagerAdapter(private val itemConfig: MenuItemConfig) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Null until setPages runs, which reads as zero pages.
         */
        private var pages: List<List<MainAiCategoryItem>>? = null


        fun setPages(menuContentList: List<List<MainAiCategoryItem>>) {
            pages = menuContentList
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = pages?.get(position)
            if (page != null && holder is MenuPageViewHolder) {
                holder.bindItems(page)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = GongwenHomeMainLayoutMenuChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // ViewPager2 requires each page to fill it, so page roots get match_parent on both
            // axes, replacing what the inflated layout declared.
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return MenuPageViewHolder(binding, itemConfig)
        }

        override fun getItemCount(): Int {
            return pages?.size ?: 0
        }
    }

    class MenuItemAdapter(
        private val itemWidth: Int
    ) : RecyclerView.Adapter<BindingViewHolder<GongwenHomeMainMenuItemBinding>>() {

        private var items: List<MainAiCategoryItem>? = null

        override fun onBindViewHolder(holder: BindingViewHolder<GongwenHomeMainMenuItemBinding>, position: Int) {
            val item = items?.get(position)
            if (item != null) {
                ImageLoader.load(holder.binding.menuImage, item.image)
                holder.binding.menuName.text = item.title
                holder.binding.menuName.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = itemWidth + DensityUtils.dpToPx(10f)
                }
                // Each item view is sized to one slot, and the name label is set 10dp wider than
                // that slot.
                holder.itemView.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The listener is reset on every bind so it captures the item this recycled holder
                // now shows.
                holder.itemView.setOnClickListener {
                    onItemClick(item, it)
                }
            }
        }

        @SensorsDataInstrumented
        private fun onItemClick(item: MainAiCategoryItem, view: View) {
            Router.getInstance().open(view.context, item.url)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BindingViewHolder<GongwenHomeMainMenuItemBinding> {
            return BindingViewHolder(parent, GongwenHomeMainMenuItemBinding::class.java)
        }

        fun setItems(menuItems: List<MainAiCategoryItem>) {
            items = menuItems
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    /**
     * Geometry shared by all pages. displayWidth is one slot's width and displayInset the padding
     * before the first and after the last slot. span is the number of items per page.
     */
    class MenuItemConfig(val displayWidth: Int, val displayInset: Int, val windowWidth: Any, val span: Int)

}
