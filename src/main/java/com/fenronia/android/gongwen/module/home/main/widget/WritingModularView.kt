/*
 * Shows a home-screen writing module: a header with a title, a subtitle and a view-all link, a
 * horizontal strip of tabs, and a ViewPager2 whose pages are grids of writing entries. setData
 * hands the tab titles to TabAdapter and the categories to CategoryAdapter, and the tab index is
 * used directly as the page index. A tab click goes through tabClickConsumer to selectPage. Any
 * page selection, whether from a swipe or a tab click, flows back to TabAdapter.setSelectedTab and
 * scrollTabIntoView. While the user swipes, the pager height is blended between the heights of the
 * two adjacent pages, which come from CategoryAdapter.getItemHeight.
 */
package com.fenronia.android.gongwen.module.home.main.widget

import android.content.Context
import android.graphics.Color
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
import androidx.viewpager2.widget.ViewPager2
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainWritingContentLayoutBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainWritingItemBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainWritingModularLayoutBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainWritingTabBinding
import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import com.fenronia.android.gongwen.module.home.main.bean.MainWritingCategoryBean
import com.fenronia.android.gongwen.module.home.main.bean.MainWritingItemBean
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.core.util.Consumer
import unnamed.DensityUtils
import com.fenronia.android.gongwen.module.home.R
import unnamed.Router
import unnamed.ScreenMetrics
import unnamed.ScrollUtils
import unnamed.GridSpacing

/**
 * 写作模块View
 */
class WritingModularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: GongwenHomeMainWritingModularLayoutBinding
    private var jumpUrl: String? = null
    /**
     * Passed to CategoryAdapter as the column count; in full-screen mode the adapter replaces it
     * with its own computed span count.
     */
    private var columnCount = 5  // 每行显示5列
    private val tabAdapter = TabAdapter()
    /**
     * Receives the adapter position stored by TabViewHolder.bind6 and turns it into a page change,
     * so highlighting happens later in onPageSelected rather than here.
     */
    private val tabClickConsumer = Consumer<Int> { t ->
        selectPage(t)
    }

    /**
     * Assigned in init before setupPageCallback runs, because that callback reads it on every
     * scroll frame.
     */
    private lateinit var categoryAdapter: CategoryAdapter
    init {
        // Passing true attaches the inflated layout as this FrameLayout's child, so no addView
        // call is needed.
        binding = GongwenHomeMainWritingModularLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        val tabLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            initialPrefetchItemCount = 0
        }
        binding.writingTab.layoutManager = tabLayoutManager
        // Must be set before any tab holder is created, because TabAdapter hands the consumer to
        // each holder only in onCreateViewHolder.
        tabAdapter.setTabClickConsumer(tabClickConsumer)
        binding.writingTab.adapter = tabAdapter
        categoryAdapter = CategoryAdapter(context, columnCount)
        binding.writingContainer.adapter = categoryAdapter
        // Registers the height-animating callback before the selection callback below, so both
        // receive every page event.
        setupPageCallback()
        binding.writingContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Fires for swipes and for the programmatic currentItem change made by selectPage, so
            // the tab strip follows either path.
            override fun onPageSelected(position: Int) {
                tabAdapter.setSelectedTab(position)
                scrollTabIntoView(
                    position,
                    tabLayoutManager,
                    binding.writingTab
                )
            }
        })
        binding.viewAll.setOnClickListener {
            onJumpClick(context, it)
        }
    }

    private fun selectPage(t: Int) {
        binding.writingContainer.currentItem = t
    }

    @SensorsDataInstrumented
    private fun onJumpClick(
        context: Context,
        it: View?
    ) {
        // jumpUrl stays null until setData runs; a null or empty value records the click but opens
        // nothing.
        if (TextUtils.isEmpty(jumpUrl)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return
        }
        Router.getInstance().open(
            context,
            jumpUrl
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * ViewPager2滚动监听
     */
    private fun setupPageCallback() {
        binding.writingContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            /**
             * 当前页面滚动时调用
             * @param position 当前页面位置
             * @param positionOffset 页面偏移量
             * @param positionOffsetPixels 页面偏移像素值
             */
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // For the last page, position + 1 is past the end and getItemHeight returns 0, but
                // positionOffset is then 0, so the height stays at the current page's height.
                val currentPageHeight = categoryAdapter.getItemHeight(position)
                val nextPageHeight =
                    categoryAdapter.getItemHeight(position + 1)
                val offsetHeight = nextPageHeight - currentPageHeight
                // Linear blend between the two page heights. For example, a current height of 100
                // px, a next height of 200 px and an offset of 0.5 give 100 + 100 × 0.5 = 150 px.
                val finalHeight =
                    (currentPageHeight + offsetHeight * positionOffset).toInt()
                ScrollUtils.setHeight(binding.writingContainer, finalHeight)
            }
        })
    }

    /**
     * 滚动 Tab 到可见区域：
     * - 当选中项为最后一个可见项时，横向滚动使其右边缘与屏幕宽度对齐。
     * - 当选中项超出最后可见项时，滚动到该项。
     */
    private fun scrollTabIntoView(
        position: Int,
        tabLayoutManager: LinearLayoutManager,
        recyclerView: RecyclerView
    ) {
        // 获取第一个可见项的位置，用于计算当前滚动
        val begin1 = tabLayoutManager.findFirstVisibleItemPosition()
        // 获取最后一个可见项的位置，用于判断是否选中了最后可见项
        val last = tabLayoutManager.findLastVisibleItemPosition()
        // Tabs left of the first visible one cause no scrolling; only a selection at or beyond the
        // last visible tab moves the strip.
        if (position == last) {
            // 如果选中的是最后一个可见项
            // 获取该项的视图
            val child = recyclerView.getChildAt(position - begin1)
            // 计算该项的右边缘位置
            val end = child.left + child.width
            // 计算需要滚动的距离，使其完全可见
            val dx =
                end - ScreenMetrics.getScreenWidth(
                    getResources()
                )
            // 滚动 RecyclerView 以显示该项
            recyclerView.smoothScrollBy(
                dx,
                0
            )
        } else if (position > last) {
            // 如果选中的项超出最后可见项，直接滚动到该项
            recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * 设置数据
     */
    fun setData(
        mainEntryItem: MainEntryItem,
        items: List<MainWritingCategoryBean>,
        tabList: List<String>
    ) {
        // Text and link are replaced on every call; the selected tab index in TabAdapter is left
        // unchanged.
        this.jumpUrl = mainEntryItem.jumpUrl
        binding.viewAiLabel.text = mainEntryItem.title
        binding.viewDes.text = mainEntryItem.subTitle
        tabAdapter.setTabList(tabList)
        tabAdapter.notifyDataSetChanged()
        categoryAdapter.setCategories(items)
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * 分类列表
     */
    class CategoryAdapter(
        private val context: Context,
        column: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Null until setCategories runs, and every reader treats null as zero pages.
         */
        private var categories: List<MainWritingCategoryBean>? = null
        private var columns: Int
        private var spanCount: Int
        private var layoutHelper: GridSpacing

        /**
         * spanCount starts equal to columns, and createLayoutHelper may then overwrite it. Both
         * values are fixed for the adapter's lifetime, since the helper is built only once.
         */
        init {
            this.columns = column
            this.spanCount = column
            layoutHelper = createLayoutHelper()
        }

        private fun createLayoutHelper(): GridSpacing {
            // 计算每列的宽度
            val itemWidth = DensityUtils.dp2px(48f)
            val screenWidth = ScreenMetrics.getScreenWidth(context.getResources())
            val isFullScreen = ScreenMetrics.isFullScreen(context)
            val imageWidth = DensityUtils.dp2px(80f)
            val spaceWidth = DensityUtils.dp2px(20f)
            // Full-screen mode derives the column count from the screen width using integer
            // division. With dp converted at density 1 and an 800 px screen: (800 + 80 − 40) / (80
            // + 48) = 840 / 128 = 6 columns.
            if (isFullScreen) {
                spanCount = (screenWidth + imageWidth - spaceWidth * 2) / (imageWidth + itemWidth)
            } else {
                spanCount = columns
            }
            // 计算每列之间的间距
            val horizontalSpacing =
                ((screenWidth - (spaceWidth * 2) - (itemWidth * spanCount)) / (spanCount - 1))

            // Arguments in order: screen width, item width, column spacing, then the side margin
            // twice.
            return GridSpacing(
                screenWidth,
                itemWidth,
                horizontalSpacing,
                spaceWidth,
                spaceWidth
            )
        }

        /**
         * 获取当前页面的可见item数量，每页最多只展示 2 * spanCount 个
         */
        private fun getVisibleItemCount(position: Int): Int {
            // Caps the count at two rows of spanCount, the same cap bindItems passes to
            // ItemAdapter.
            val visibleItemCount = categories?.get(position)?.items?.size ?: 0
            return visibleItemCount.coerceAtMost(spanCount * 2)
        }

        fun getItemHeight(position: Int): Int {
            val itemCount = itemCount
            // Covers every position past the last page, including all positions when there are no
            // categories, so the scroll callback can ask for position + 1 without risk.
            if (position > itemCount - 1) {
                return 0
            }
            val itemHeight =
                context.getResources()
                    .getDimensionPixelSize(R.dimen.home_main_writing_item_height)
            val visibleItemCount =
                getVisibleItemCount(position)
            // A page needs a second row only when its capped item count exceeds one row. With
            // spanCount 5, seven items give twice the item height and five items give one item
            // height.
            val showTime =
                visibleItemCount > spanCount
            return if (showTime) (itemHeight * 2) else itemHeight
        }

        fun setCategories(writingCategoryBeanList: List<MainWritingCategoryBean>) {
            this.categories = writingCategoryBeanList
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val mainWritingCategoryBean = this.categories?.get(position)
            // Nothing is bound when the category is missing or the holder is of another type.
            if (mainWritingCategoryBean != null && holder is CategoryViewHolder) {
                holder.bindItems(
                    position,
                    mainWritingCategoryBean.items,
                    mainWritingCategoryBean.url
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(parent.context).inflate(
                R.layout.gongwen_home_main_writing_content_layout,
                parent,
                false
            )
            // ViewPager2 requires its pages to fill the pager in both dimensions, so the inflated
            // params are replaced with MATCH_PARENT on both.
            itemView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            // Holders receive the span count and helper at creation time and keep them afterwards.
            val spanCount = spanCount
            val layoutHelper = layoutHelper
            return CategoryViewHolder(itemView, spanCount, layoutHelper)
        }

        override fun getItemCount(): Int {
            return this.categories?.size ?: 0
        }
    }

    class CategoryViewHolder(
        rootView: View,
        private val spanCount: Int,
        layoutHelper: GridSpacing
    ) : RecyclerView.ViewHolder(rootView) {
        private val binding = GongwenHomeMainWritingContentLayoutBinding.bind(rootView)
        private val context = rootView.getContext()
        private var itemAdapter = ItemAdapter()

        init {
            // The grid column count matches the adapter's span count, which makes the two-row cap
            // line up with the row count used by getItemHeight.
            binding.writing.layoutManager = GridLayoutManager(rootView.getContext(), spanCount)
            binding.writing.adapter = itemAdapter
            // Disabled so the inner grid does not take part in nested scrolling inside the pager
            // page.
            binding.writing.isNestedScrollingEnabled = false
            // Added once per holder in init, so rebinding a recycled page never stacks extra
            // decorations.
            addItemDecoration(binding.writing, layoutHelper)
        }

        private fun addItemDecoration(
            view: RecyclerView,
            spacing: GridSpacing
        ) {
            view.addItemDecoration(ItemSpacingDecoration(spacing))
        }

        fun bindItems(
            position: Int,
            list: List<MainWritingItemBean>?,
            categoryUrl: String
        ) {
            // Caps the page at two full rows; when trimming happens, ItemAdapter uses the category
            // URL for its trailing entry.
            itemAdapter.setItems(list, categoryUrl, spanCount * 2)
            itemAdapter.notifyDataSetChanged()
        }

        private class ItemSpacingDecoration(private val helper: GridSpacing) :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The adapter position is turned into a column by the helper, which then fills
                // outRect with the offsets for that column.
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemLocation = helper.columnOf(itemPosition)
                helper.applyOffsets(outRect, itemLocation)
            }
        }
    }

    class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<MainWritingItemBean>? = null

        // 超过 count 项时只保留前 count - 1 项，最后一项展示 “全部类型”
        fun setItems(
            list: List<MainWritingItemBean>?,
            categoryUrl: String,
            count: Int
        ) {
            // Example with count 10: a list of 12 keeps the first 9 and adds the entry, giving 10
            // cells; a list of exactly 10 is kept whole. A null list leaves items null, so the
            // grid shows nothing.
            if (list != null && list.size > count) {
                val subList = list.subList(
                    0,
                    count - 1
                ).toMutableList()
                // The id "-1" is the marker bind5 checks to show the bundled all-types image
                // instead of loading an image URL.
                subList.add(
                    MainWritingItemBean(
                        "-1",
                        "全部类型",
                        "",
                        categoryUrl
                    )
                )
                this.items = subList
            } else {
                this.items = list
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val mainWritingItemBean = this.items?.get(position)
            // Only binds when an item exists and the holder is of the expected type.
            if (mainWritingItemBean != null && holder is ItemViewHolder) {
                holder.bind5(position, mainWritingItemBean)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.gongwen_home_main_writing_item,
                        parent,
                        false
                    )
            )
        }

        override fun getItemCount(): Int {
            return this.items?.size ?: 0
        }
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val binding = GongwenHomeMainWritingItemBinding.bind(rootView)
        /**
         * Set by bind5; the click listener from init reads it at click time, so it always sees the
         * most recently bound item.
         */
        private lateinit var writingItem: MainWritingItemBean

        init {
            rootView.setOnClickListener {
                onItemClick(rootView, it)
            }
        }

        @SensorsDataInstrumented
        private fun onItemClick(
            rootView: View,
            it: View
        ) {
            val jumpUrl = writingItem.url
            // The "all types" entry carries the category URL, so a click on it opens that URL;
            // other items open their own URL, and an empty URL only records the click.
            if (TextUtils.isEmpty(jumpUrl)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return
            }
            Router.getInstance().open(
                rootView.getContext(),
                jumpUrl
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        fun bind5(
            position: Int,
            writingItem: MainWritingItemBean
        ) {
            this.writingItem = writingItem
            binding.menuName.setText(writingItem.title)
            // The sentinel entry loads a local drawable, while ordinary entries load their image
            // URL; both are center-cropped.
            if (writingItem.id == "-1") {
                Glide.with(binding.menuImage)
                    .load(
                        R.drawable.gongwen_home_main_writing_all
                    )
                    .centerCrop()
                    .into(binding.menuImage)
            } else {
                Glide.with(binding.menuImage).load(writingItem.imageUrl)
                    .centerCrop()
                    .into(binding.menuImage)
            }
        }
    }

    /**
     * tab 列表
     */
    class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var tabList: List<String>? = null
        private var tabClickConsumer: Consumer<Int>? = null
        /**
         * Starts at 0, so the first tab is highlighted before any page event arrives.
         */
        private var selectedPos: Int = 0

        fun setSelectedTab(selected: Int) {
            selectedPos = selected
            // Rebinds every tab with the payload, so the payload overload only recolors the tabs
            // instead of resetting their text and padding.
            notifyItemRangeChanged(0, itemCount, "event_tab_click")
        }

        fun setTabClickConsumer(tabClickConsumer: Consumer<Int>) {
            this.tabClickConsumer = tabClickConsumer
        }

        fun setTabList(tabList: List<String>) {
            this.tabList = tabList
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val title = this.tabList?.get(position)
            if (title != null && holder is TabViewHolder) {
                holder.bind6(
                    selectedPos,
                    position,
                    title
                )
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: List<Any?>
        ) {
            // The payload path casts directly to TabViewHolder and updates only the selection
            // colors and the arrow; any other bind falls through to the full bind.
            if (payloads.contains("event_tab_click")) {
                (holder as TabViewHolder).updateSelection(
                    selectedPos,
                    position
                )
            } else {
                super.onBindViewHolder(
                    holder,
                    position,
                    payloads
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The consumer is captured at creation time, so setting a new one later does not reach
            // holders that already exist.
            return TabViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.gongwen_home_main_writing_tab,
                        parent,
                        false
                    ),
                tabClickConsumer
            )
        }

        override fun getItemCount(): Int {
            return this.tabList?.size ?: 0
        }
    }

    class TabViewHolder(
        rootView: View,
        tabClickConsumer: Consumer<Int>?
    ) : RecyclerView.ViewHolder(rootView) {
        private val binding = GongwenHomeMainWritingTabBinding.bind(rootView)
        /**
         * Holds this holder's bound adapter position, not the selected tab, and that position is
         * what a click reports.
         */
        private var selectedPosition = 0

        init {
            rootView.setOnClickListener { view: View? ->
                onTabClick(
                    tabClickConsumer,
                    this,
                    view
                )
            }
        }

        @SensorsDataInstrumented
        private fun onTabClick(
            tabClickConsumer: Consumer<Int>?,
            holder: TabViewHolder,
            view: View?
        ) {
            // With no consumer set, the click is only tracked and the page does not change.
            if (tabClickConsumer != null) {
                tabClickConsumer.accept(
                    holder.selectedPosition
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        fun bind6(
            selectedPos: Int,
            position: Int,
            content: String
        ) {
            // Stores the position before updating the look so that later clicks report the tab's
            // current position.
            this.selectedPosition = position
            updateSelection(
                selectedPos,
                position
            )
            binding.tabContent.setText(content)
            val paddingStart = DensityUtils.dp2px(20f)
            val paddingEnd = DensityUtils.dp2px(9f)
            // Only the first tab gets extra start padding; every tab gets the same end padding,
            // which spaces the tabs apart.
            if (position == 0) {
                binding.getRoot()
                    .setPadding(
                        paddingStart,
                        0,
                        paddingEnd,
                        0
                    )
            } else {
                binding.getRoot().setPadding(
                    0,
                    0,
                    paddingEnd,
                    0
                )
            }
        }

        /**
         * 只更新选中态
         */
        fun updateSelection(
            selectedPos: Int,
            position: Int
        ) {
            // The selected tab gets the highlighted fill, the highlighted text color and a visible
            // arrow. Every other tab gets the plain fill and its arrow set to GONE, so the arrow
            // takes no space.
            if (selectedPos == position) {
                binding.tabContent.setFillColor(
                    Color.parseColor(
                        "#2E62F5"
                    )
                )
                binding.tabContent.setTextColor(Color.parseColor("#ffffff"))
                binding.arrow.setVisibility(View.VISIBLE)
            } else {
                binding.tabContent.setFillColor(
                    Color.parseColor(
                        "#F5F7FA"
                    )
                )
                binding.tabContent.setTextColor(Color.parseColor("#000000"))
                binding.arrow.setVisibility(View.GONE)
            }
        }
    }

    companion object {
    }
}
