/*
 * A home-page module card that pairs a horizontal tab strip with a ViewPager2 of category pages,
 * each listing up to five material entries. setData stores the module settings, loads both
 * adapters, starts auto-paging and picks a background by module type. Tapping a tab sets the
 * pager's page. Each page change maps the page back to a category index, highlights that tab and
 * scrolls the strip so it stays visible. The page transformer measures pages as they scroll and
 * grows the pager's height to the tallest page seen so far.
 */
package com.fenronia.android.gongwen.module.home.main.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainArticleContentLayoutBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainArticleItemBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainArticleModularLayoutBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainArticleTabBinding
import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import com.fenronia.android.gongwen.module.home.main.bean.MainMaterialCategoryBean
import com.fenronia.android.gongwen.module.home.main.bean.MainMaterialItemBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.util.Consumer
import unnamed.DensityUtils
import com.fenronia.android.gongwen.module.home.R
import unnamed.NinePatchBuilder
import unnamed.Router
import unnamed.ScreenMetrics

/**
 * Name: ArticleModularView
 * Description: 首页tab下的公文模块条目
 */
class ArticleModularView : FrameLayout {

    companion object {
        /**
         * Index icons for the first five entry rows, keyed by row position; MaterialItemAdapter
         * caps a page at five rows, so keys 0 to 4 cover every row.
         */
        private val tabIconResIds = mapOf(
            0 to R.drawable.gongwen_home_main_index_1,
            1 to R.drawable.gongwen_home_main_index_2,
            2 to R.drawable.gongwen_home_main_index_3,
            3 to R.drawable.gongwen_home_main_index_4,
            4 to R.drawable.gongwen_home_main_index_5,
        )
    }

    private val binding = GongwenHomeMainArticleModularLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val tabAdapter: TabAdapter
    private var articleAdapter: ArticleAdapter
    private var jumpUrl: String? = null
    /**
     * The running auto-page coroutine, kept so a later setData can cancel it before starting
     * another.
     */
    private var autoScrollJob: Job? = null
    private var loopEnabled = true
    private var moduleType: Int = 2 //公文类型  1：每日一文  2：公文写作灵感
    private val tabClickConsumer: Consumer<Int>
    /**
     * Tallest page height measured so far; it only grows and is never reset by setData, so the
     * pager never shrinks back for shorter pages.
     */
    private var maxItemHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // A prefetch count of 0 keeps LinearLayoutManager from binding tabs ahead of time.
        val tabLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            initialPrefetchItemCount = 0
        }
        binding.articleTab.layoutManager = tabLayoutManager
        tabAdapter = TabAdapter()
        // The tab index is used directly as a pager position, so in loop mode a tap lands on the
        // first copy of that category (positions 0 to count-1).
        tabClickConsumer = Consumer { selPos ->
            binding.articleContainer.currentItem = selPos
        }
        // TabHolder receives this consumer when it is created, so it must be set before the
        // adapter is attached and holders exist.
        tabAdapter.setTabClickConsumer(tabClickConsumer)
        binding.articleTab.adapter = tabAdapter
        articleAdapter = ArticleAdapter(context)
        binding.articleContainer.apply {
            adapter = articleAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // In loop mode pages repeat the categories, e.g. page 7 with 3 categories maps
                    // to tab 1.
                    val selIndex = position % articleAdapter.getCategoryCount()
                    tabAdapter.setSelectedPosition(selIndex)
                    syncTabScroll(selIndex, tabLayoutManager, binding.articleTab)
                }
            })
        }
        // 按已展示页面中最高的高度撑开容器
        binding.articleContainer.setPageTransformer { view, position ->
            view.measure(
                MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // The view is measured at its own width with unbounded height, so measuredHeight is
            // the page's full content height.
            val containerLayoutParams = binding.articleContainer.layoutParams
            // Only a taller page changes the layout params; e.g. pages of 400 then 520 then 450 px
            // leave the pager at 520.
            if (view.measuredHeight > maxItemHeight) {
                maxItemHeight = view.measuredHeight
                containerLayoutParams.height = view.measuredHeight
                binding.articleContainer.layoutParams = containerLayoutParams
                binding.articleContainer.invalidate()
            }
        }
        // The view-all link opens only when setData supplied a non-empty jumpUrl.
        binding.viewAll.setOnClickListener {
            if (!TextUtils.isEmpty(jumpUrl)) {
                Router.getInstance().open(context, jumpUrl)
            }
        }
    }

    /**
     * Any earlier job is cancelled first so repeated setData calls never stack timers; with
     * looping off no timer runs.
     */
    private fun startAutoScroll(lifecycleScope: LifecycleCoroutineScope) {
        autoScrollJob?.cancel()
        if (loopEnabled) {
            autoScrollJob = lifecycleScope.launch {
                // The count is read once at launch: every 3 s the pager moves one page forward,
                // e.g. 3 looped categories give 300 steps before the job ends.
                repeat(articleAdapter.itemCount) {
                    delay(3000L)
                    binding.articleContainer.currentItem =
                        binding.articleContainer.currentItem + 1
                }
            }
        }
    }

    /**
     * The resource bitmap is turned by NinePatchBuilder, with withStretch(0.4f, 1), into a
     * stretchable drawable for the outer container.
     */
    private fun applyBackground(drawableId: Int) {
        val original =
            BitmapFactory.decodeResource(resources, drawableId)
        val drawable = NinePatchBuilder(original.width, original.height)
            .withStretch(0.4f, 1)
            .build(resources, original)

        binding.outerContainer.background = drawable
    }

    /**
     * Keeps the selected tab on screen. When it is the last visible, possibly clipped, tab, the
     * strip scrolls by how far its right edge passes the screen width. E.g. left 900 and width 200
     * on a 1080 px screen gives dx 20. A tab beyond the visible range is scrolled to by position.
     * A tab before the first visible one causes no scroll.
     */
    private fun syncTabScroll(
        selIndex: Int, tabLayoutManager: LinearLayoutManager, tabView: RecyclerView
    ) {
        val startIndex = tabLayoutManager.findFirstVisibleItemPosition()
        val endIndex = tabLayoutManager.findLastVisibleItemPosition()
        if (selIndex == endIndex) {
            // Child views are indexed from the first visible tab, so the adapter position is
            // offset by startIndex.
            val child = tabView.getChildAt(selIndex - startIndex)
            val right = child.left + child.width
            val dx = right - ScreenMetrics.screenWidth(resources)
            tabView.smoothScrollBy(dx, 0)
        } else if (selIndex > endIndex) {
            tabView.smoothScrollToPosition(selIndex)
        }
    }

    /**
     * Fills the card. Both adapters get their data before startAutoScroll, so the timer reads the
     * new page count. Module type 1 uses the article background and any other value uses the
     * inspiration background.
     */
    fun setData(
        lifecycleScope: LifecycleCoroutineScope,
        articleList: List<MainMaterialCategoryBean>,
        loopEnabled: Boolean,
        materialModule: MainEntryItem,
        tabList: List<String>,
        moduleType: Int
    ) {
        this.loopEnabled = loopEnabled
        this.jumpUrl = materialModule.jumpUrl
        this.moduleType = moduleType

        binding.aiLabel.text = materialModule.title
        binding.labelDes.text = materialModule.subTitle

        // setArticles only stores the data, so the full refresh here is what makes the pager
        // rebind.
        articleAdapter.setArticles(loopEnabled, articleList, moduleType)
        articleAdapter.notifyDataSetChanged()

        tabAdapter.setTabs(tabList)
        tabAdapter.notifyDataSetChanged()

        startAutoScroll(lifecycleScope)

        if (moduleType == 1) {
            applyBackground(R.drawable.gongwen_home_main_article_bg)
        } else {
            applyBackground(R.drawable.gongwen_home_main_insiration_bg)
        }
    }

    /**
     * Pager adapter. In loop mode it reports 100 pages per category and binds each page by
     * position modulo the category count.
     */
    private class ArticleAdapter(val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var loopEnabled = false
        private var articles: List<MainMaterialCategoryBean>? = null
        private var moduleType = 1  //1：每日一文  2：公文写作灵感

        fun setArticles(
            loopEnabled: Boolean,
            articleList: List<MainMaterialCategoryBean>,
            moduleType: Int
        ) {
            this.loopEnabled = loopEnabled
            this.articles = articleList
            this.moduleType = moduleType
        }

        override fun getItemCount(): Int {
            if (loopEnabled) {
                return getCategoryCount() * 100
            } else {
                return getCategoryCount()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val posCor = position % getCategoryCount()
            articles?.get(posCor)?.also { category ->
                if (holder is ArticleContentHolder) {
                    holder.bind(category, moduleType)
                }
            }
        }

        /**
         * ViewPager2 requires its pages to fill the pager, so each inflated page is given
         * MATCH_PARENT width and height.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.gongwen_home_main_article_content_layout, parent, false
            ).apply {
                this.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }.let {
                ArticleContentHolder(it)
            }
        }

        fun getCategoryCount(): Int {
            return articles?.size ?: 0
        }
    }

    /**
     * One pager page: a vertical list of the category's entries.
     */
    private class ArticleContentHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val binding = GongwenHomeMainArticleContentLayoutBinding.bind(rootView)
        private val context: Context = rootView.context
        private var itemAdapter: MaterialItemAdapter =
            MaterialItemAdapter()

        init {
            binding.writing.apply {
                layoutManager = LinearLayoutManager(this@ArticleContentHolder.context)
                adapter = itemAdapter
                // Disabling nested scrolling keeps this inner list from taking part in nested
                // scrolling with its parents.
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Type 1 lets the list wrap its rows; any other type fixes it at 206 dp, so a page's
         * height depends on its module type.
         */
        fun bind(materialCategoryBean: MainMaterialCategoryBean, moduleType: Int) {
            binding.writing.layoutParams = (binding.writing.layoutParams as FrameLayout.LayoutParams).apply {
                if (moduleType == 1) {
                    this.height = FrameLayout.LayoutParams.WRAP_CONTENT
                } else {
                    this.height = DensityUtils.dpToPx(206f)
                }
            }

            itemAdapter.updateItems(
                materialCategoryBean.materials, moduleType, materialCategoryBean.url
            )
            itemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Adapter for a page's rows. It shows at most the first five materials and passes every row
     * the category link used by non-type-1 clicks.
     */
    private class MaterialItemAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<MainMaterialItemBean>? = null
        private var moduleType = 1  //1：每日一文  2：公文写作灵感
        private var jumpUrl = ""

        fun updateItems(
            newItems: List<MainMaterialItemBean>?,
            moduleType: Int,
            categoryJumpUrl: String
        ) {
            // A null list yields zero rows; more than five are cut to a subList of the first five.
            if ((newItems?.size ?: 0) > 5) {
                items = newItems?.subList(0, 5)
            } else {
                items = newItems
            }
            this.moduleType = moduleType
            this.jumpUrl = categoryJumpUrl
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // isLast and the row count let the holder trim the bottom padding and pick the title
            // weight.
            items?.get(position)?.also { item ->
                if (holder is MaterialItemHolder) {
                    holder.bind(
                        position,
                        item,
                        position == itemCount - 1,  //最底部
                        moduleType,
                        jumpUrl,
                        itemCount
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.gongwen_home_main_article_item, parent, false
            ).let { MaterialItemHolder(it) }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    private class MaterialItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val binding = GongwenHomeMainArticleItemBinding.bind(rootView)
        var displayType: Int = 1
        /**
         * Set in bind before the row can be clicked, so the click listener can read it.
         */
        lateinit var materialItemBean: MainMaterialItemBean
        var categoryJumpUrl: String = ""

        init {
            rootView.setOnClickListener {
                // Type 1 rows open their own material url; other types open the category url. An
                // empty link opens nothing.
                val jumpUrl =
                    if (displayType == 1) materialItemBean.url else categoryJumpUrl
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Router.getInstance().open(rootView.context, jumpUrl)
                }
            }
        }

        /**
         * @param index 条目的顺序id
         * @param displayType 展示的样式
         * @param isLast 当前是否是最后一个
         */
        fun bind(
            index: Int,
            materialItemBean: MainMaterialItemBean,
            isLast: Boolean,
            displayType: Int,
            categoryJumpUrl: String,
            itemCount: Int
        ) {
            this.displayType = displayType
            this.materialItemBean = materialItemBean
            this.categoryJumpUrl = categoryJumpUrl
            //展示样式不同, 对item布局做部分区分
            val horizontalPadding = DensityUtils.dpToPx(15f)
            // The first row gets 12 dp above it; other rows get 11 dp for type 1 and 6 dp
            // otherwise.
            val topPadding =
                if (index == 0) DensityUtils.dpToPx(12f) else if (displayType == 1) DensityUtils.dpToPx(
                    11f
                ) else DensityUtils.dpToPx(6f)
            // The last row has no bottom padding; others mirror the top spacing by type.
            val bottomPadding =
                if (isLast) {
                    0
                } else {
                    if (displayType == 1) DensityUtils.dpToPx(11f) else DensityUtils.dpToPx(6f)
                }
            binding.root.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)

            // Rows without a mapped icon get resource 0.
            binding.indexImg.setImageResource(
                tabIconResIds.get(index) ?: 0
            )

            val contentLp = binding.content.layoutParams as FrameLayout.LayoutParams
            if (displayType == 1) {
                binding.indexImg.visibility = View.VISIBLE
                binding.content.text = materialItemBean.title
                binding.content.maxLines = 1
                contentLp.leftMargin = DensityUtils.dpToPx(22f)
                // The last two rows use the normal weight, e.g. with 5 rows, indices 3 and 4;
                // earlier rows are bold.
                if (index >= itemCount - 2) {
                    binding.content.typeface = Typeface.DEFAULT
                } else {
                    binding.content.typeface = Typeface.DEFAULT_BOLD
                }
            } else {
                // Non-type-1 rows drop the icon and its 22 dp indent and show the full preview
                // text over unlimited lines.
                binding.indexImg.visibility = View.GONE
                binding.content.text = materialItemBean.previewContent
                binding.content.typeface = Typeface.DEFAULT
                binding.content.maxLines = Int.MAX_VALUE
                contentLp.leftMargin = DensityUtils.dpToPx(0f)
            }
            binding.content.layoutParams = contentLp
        }
    }

    /**
     * Tab strip adapter. It tracks one selected index and restyles tabs through a payload so
     * selection changes avoid a full rebind.
     */
    private class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var tabs: List<String>? = null
        private var selectedPosition: Int = 0
        private var tabClickConsumer: Consumer<Int>? = null

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // Every tab is refreshed because the selected index is stored only here, not per
            // holder.
            notifyItemRangeChanged(0, itemCount, "event_tab_click")
        }

        fun setTabClickConsumer(consumer: Consumer<Int>) {
            tabClickConsumer = consumer
        }

        fun setTabs(tabList: List<String>) {
            tabs = tabList
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            tabs?.get(position)?.also { title ->
                if (holder is TabHolder) {
                    holder.bind(
                        selectedPosition,
                        position,
                        title,
                        position == itemCount - 1
                    )
                }
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            // A selection payload only restyles the tab; any other payload falls back to the full
            // bind, which also sets text and padding.
            if (payloads.contains("event_tab_click")) {
                val holder = holder as TabHolder
                holder.updateSelected(selectedPosition, position)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.gongwen_home_main_article_tab, parent, false
            ).let {
                TabHolder(it, tabClickConsumer)
            }
        }

        override fun getItemCount(): Int {
            return tabs?.size ?: 0
        }
    }

    /**
     * The click consumer is captured at creation time, so changing it afterwards does not reach
     * existing holders.
     */
    private class TabHolder(rootView: View, tabClickConsumer: Consumer<Int>?) :
        RecyclerView.ViewHolder(rootView) {
        val binding = GongwenHomeMainArticleTabBinding.bind(rootView)
        var tabIndex = 0

        init {
            rootView.setOnClickListener {
                // tabIndex is updated on each bind, so a recycled holder reports its current
                // position.
                tabClickConsumer?.accept(tabIndex)
            }
        }

        fun bind(selectedPosition: Int, position: Int, content: String, isLast: Boolean) {
            this.tabIndex = position
            updateSelected(selectedPosition, position)

            binding.tabContent.text = content
            val startPadding = DensityUtils.dpToPx(17f)
            val endPadding = DensityUtils.dpToPx(20f)
            // The first tab also gets 17 dp of leading space; every tab gets 20 dp trailing space.
            if (position == 0) {
                binding.root.setPadding(startPadding, 0, endPadding, 0)
            } else if (isLast) {
                binding.root.setPadding(0, 0, endPadding, 0)
            } else {
                binding.root.setPadding(0, 0, endPadding, 0)
            }
        }

        /**
         * The selected tab gets bold text and a visible indicator. Others get normal text, no
         * compound drawables, and an INVISIBLE indicator, which keeps its layout space so tab
         * widths do not jump.
         */
        fun updateSelected(selectedPosition: Int, position: Int) {
            if (selectedPosition == position) {
                binding.tabContent.typeface = Typeface.DEFAULT_BOLD
                binding.tabContent.setTextColor(Color.parseColor("#1B2126"))
                binding.indicator.visibility = View.VISIBLE
            } else {
                binding.tabContent.typeface = Typeface.DEFAULT
                binding.tabContent.setTextColor(Color.parseColor("#858BA0"))
                binding.tabContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.indicator.visibility = View.INVISIBLE
            }
        }
    }
}
