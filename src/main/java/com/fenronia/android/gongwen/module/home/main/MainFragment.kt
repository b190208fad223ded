/*
 * Loads the home screen's data through the activity-scoped HomeViewModel and draws each section of
 * the page from the result. onViewBound makes the first request and wires up pull-to-refresh.
 * onViewCreated observes mainEntryObservable, which delivers results to renderHome, and starts a
 * non-forced advert refresh. Login and logout broadcasts, like a pull-down, repeat the request and
 * force an advert refresh. The top banner and the floating banner size their views from the
 * image's pixel bounds. The fields bannerJob, floatBannerJob and floatBannerView hold state
 * between render calls, so a re-render replaces earlier jobs and views instead of stacking them.
 */
package com.fenronia.android.gongwen.module.home.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.common.config.ActivityContent
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.fenronia.android.gongwen.module.home.HomeViewModel
import com.fenronia.android.gongwen.module.home.R
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeLayoutFloatBannerBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMainFragmentBinding
import com.fenronia.android.gongwen.module.home.main.bean.MainEntry
import com.fenronia.android.gongwen.module.home.main.bean.MainEntryItem
import com.fenronia.android.gongwen.module.home.main.widget.CustomConstraintLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.BroadcastReceiverMap
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.InterworkDialog
import unnamed.RetrofitClient
import unnamed.Router
import unnamed.ApiHost
import unnamed.ScreenMetrics
import unnamed.UserManager
import unnamed.dp

class MainFragment : BaseFragment() {

    /**
     * Coroutine that drives the top banner; renderBanner cancels it before a new banner adapter is
     * set, so only the latest one launched here runs.
     */
    internal var bannerJob: Job? = null
    /**
     * Coroutine started when the user scrolls back up; addScrollListener cancels the previous one
     * before launching the next.
     */
    internal var floatBannerJob: Job? = null
    /**
     * Inflated on the first non-null renderFloatBanner call and reused afterwards; it stays set
     * after being detached, so a later call can add the same view back.
     */
    internal var floatBannerView: View? = null
    @ViewBinding
    internal lateinit var binding: GongwenHomeMainFragmentBinding

    /**
     * Scoped to the host activity, so the entry data is shared with anything else that uses the
     * same activity's HomeViewModel.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Adds two actions on top of the base map, so the base class's receivers stay registered.
     */
    override fun onCreateBroadcastConfig(): BroadcastReceiverMap {
        return super.onCreateBroadcastConfig()
            .put("action.account.login", ::onLoginBroadcast)
            .put("user.logout", ::onLogoutBroadcast)
    }

    /**
     * Reloads the entry data and forces an advert refresh after login; the logout handler does
     * exactly the same.
     */
    private fun onLoginBroadcast(intent: Intent) {
        requestHomeData()
        refreshAdvert(true)
    }

    private fun onLogoutBroadcast(intent: Intent) {
        requestHomeData()
        refreshAdvert(true)
    }

    /**
     * Returns nothing; the result arrives later through mainEntryObservable and goes to
     * renderHome. The current screen width and height are sent with the request.
     */
    internal fun requestHomeData() {
        homeViewModel.loadMainEntry(
            ScreenMetrics.getWidth(requireContext()),
            ScreenMetrics.getHeight(requireContext()),
        )
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops delivering once the view is
     * destroyed and is registered again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDeviceTip()
        homeViewModel.mainEntryObservable
            .observe(
                viewLifecycleOwner,
                MainFragmentFunctionObserver(MainFragmentOnViewCreatedClosure(this))
            )
        refreshAdvert(false)
    }

    /**
     * Two-colour span: the first phrase is bold dark blue and the second a lighter blue. Clicking
     * the tip opens the interwork dialog.
     */
    private fun setupDeviceTip() {
        binding.pcTip.tipTitle.text = SpanUtils()
            .append("电脑端使用，").setBold()
            .setForegroundColor(Color.parseColor("#092F9D"))
            .append("功能更强大")
            .setForegroundColor(Color.parseColor("#5F82BE"))
            .create()

        binding.pcTip.tipContent.text = ApiHost.domain
        binding.pcTip.root.setOnClickListener(::onInterworkClick)
    }

    /**
     * Stops the pull-to-refresh indicator first, then renders each section. Each section hides
     * itself when its own data is null or empty. AI writing is fetched separately, and only when
     * AppConfigManager.isReviewVersion() is false.
     */
    internal fun renderHome(data: MainEntry) {
        binding.pullRefresh.finishRefreshing()
        renderToppingEntries(data.toppingNav)
        renderBanner(data.banners)
        renderLabelNavs(data.labelNavs)
        renderMaterialModule(data.materialModule)
        renderInspirationModule(data = data.inspirationModule)
        renderModuleConfigs(data.moduleConfigs)
        if (!AppConfigManager.isReviewVersion()) {
            renderAiWriting()
        }
    }

    /**
     * Matched by position: item 0 goes to the left image, 1 to the top right and 2 to the bottom
     * right. A missing item leaves that image and its old click listener unchanged.
     */
    private fun renderToppingEntries(entrys: List<MainEntryItem>?) {
        bindEntryImage(binding.mainToppingEntry.entryLeft, entrys?.getOrNull(0))
        bindEntryImage(binding.mainToppingEntry.entryRightTop, entrys?.getOrNull(1))
        bindEntryImage(binding.mainToppingEntry.entryRightBottom, entrys?.getOrNull(2))
    }

    /**
     * Null or empty hides the whole template block; otherwise the list is handed over as it is.
     */
    private fun renderModuleConfigs(entrys: List<MainEntryItem>?) {
        if (entrys.isNullOrEmpty()) {
            binding.templateModular.visibility = View.GONE
            return
        }
        binding.templateModular.setData(entrys)
    }

    /**
     * A null item returns early without clearing the image or its listener.
     */
    private fun bindEntryImage(imageView: ImageView, item: MainEntryItem?) {
        if (item == null) return
        ImageLoader.load(imageView, item.imageUrl)
        imageView.setOnClickListener {
            onEntryItemClick(item = item, imageView, it)
        }
    }

    /**
     * A null or blank jumpUrl makes the click do nothing.
     */
    private fun onEntryItemClick(item: MainEntryItem, imageView: ImageView, it: View) {
        if (!item.jumpUrl.isNullOrBlank()) {
            Router.getInstance().open(imageView.context, item.jumpUrl)
        }
    }

    /**
     * Builds one tab title per material from its category title, or "" when there is none, so tabs
     * and articles line up by index. This module is set up with looping off and moduleType 2.
     */
    private fun renderInspirationModule(data: MainEntryItem?) {
        val navs = data?.materials
        if (navs.isNullOrEmpty()) {
            binding.viewInspirationArticleModular.visibility = View.GONE
            return
        }
        val navNames = navs.map { it.cat?.title ?: "" }
        binding.viewInspirationArticleModular.visibility = View.VISIBLE
        binding.viewInspirationArticleModular.setData(
            lifecycleScope = lifecycleScope,
            articleList = navs,
            loopEnabled = false,
            materialModule = data,
            tabList = navNames,
            moduleType = 2
        )
    }

    /**
     * Hides the module when the entry or its materials are missing. Titles are computed after the
     * category filter, so they match articleList. materialModule still receives the unfiltered
     * entry. For example, three materials with one in category "161" give two tabs.
     */
    private fun renderMaterialModule(data: MainEntryItem?) {
        val navs = data?.materials
        if (data == null || navs.isNullOrEmpty()) {
            binding.viewMaterialArticleModular.visibility = View.GONE
            return
        }
        var materials = navs
        if (AppConfigManager.isReviewVersion()) {
            // Category "161" is hidden in the review version
            materials = materials.filter { it.cat?.id != "161" }
        }
        val navNames = materials.map { it.cat?.title ?: "" }
        binding.viewMaterialArticleModular.visibility = View.VISIBLE
        binding.viewMaterialArticleModular.setData(
            lifecycleScope = lifecycleScope,
            articleList = materials,
            loopEnabled = true,
            materialModule = data,
            tabList = navNames,
            moduleType = 1
        )
    }

    /**
     * The menu is also hidden whenever isReviewVersion() is true, even when navs are present.
     */
    private fun renderLabelNavs(data: MainEntryItem?) {
        val navs = data?.navs
        if (navs.isNullOrEmpty() || AppConfigManager.isReviewVersion()) {
            binding.menu.visibility = View.GONE
        } else {
            binding.menu.visibility = View.VISIBLE
            binding.menu.setData(data, navs)
        }
    }

    /**
     * Only the first banner's bitmap is loaded here, to find the pager height; the adapter loads
     * every banner's image itself.
     */
    private fun renderBanner(banners: List<MainEntryItem>?) {
        if (banners.isNullOrEmpty()) {
            binding.mainBanner.visibility = View.GONE
            return
        }
        Glide.with(requireContext())
            .asBitmap()
            .load(banners.first().imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    imgBitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Before layout the pager width is 0, which would set a height of 0, so the
                    // callback returns and leaves the banner as it is.
                    if (!binding.mainBanner.isLaidOut) return
                    // Posted so the width is read on the UI thread after any pending layout pass.
                    binding.mainBanner.post {
                        // Banner height follows the first image's aspect ratio
                        val ratio =
                            (binding.mainBanner.width * imgBitmap.height).toFloat() / imgBitmap.width
                        val params = binding.mainBanner.layoutParams
                        params.height = ratio.roundToInt()
                        binding.mainBanner.layoutParams = params
                        binding.mainBanner.visibility = View.VISIBLE
                        binding.mainBanner.adapter = BannerAdapter(banners)
                        // Cancels any earlier auto-scroll so that repeated renders do not run
                        // several loops on the same pager.
                        bannerJob?.cancel()
                        // A single banner gets no auto-scroll job and matches the adapter's count
                        // of 1.
                        if (banners.size > 1) {
                            bannerJob = lifecycleScope.launch(
                                block = MainFragmentRenderBannerOnResourceReadyClosure1x1x2(
                                    banners,
                                    this@MainFragment
                                )
                            )
                        }
                    }
                }

                // The bitmap is used only for sizing and is not shown through this target, so
                // there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Registers the refresh listener before the first request; a pull-down repeats the same two
     * calls used for login and logout.
     */
    override fun onViewBound() {
        super.onViewBound()
        binding.pullRefresh.addOnRefreshListener(object : PullDownRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestHomeData()
                refreshAdvert(true)
            }
        })
        requestHomeData()
        setupCopyLink()
    }

    /**
     * Returns at once; the work runs in a lifecycleScope coroutine that receives force and this
     * fragment.
     */
    internal fun refreshAdvert(force: Boolean) {
        lifecycleScope.launch(block = MainFragmentRefreshAdvertClosure(force, this))
    }

    /**
     * A failed request returns silently and leaves the view as it was. An empty regions list hides
     * the block. Tab titles come from each region's title.
     */
    private fun renderAiWriting() {
        lifecycleScope.launch {
            val data = try {
                RetrofitClient.mainApi.aiWriting().await()
            } catch (e: Exception) {
                return@launch
            }
            val modules = data.regions
            if (modules.isNullOrEmpty()) {
                binding.viewWritingModular.visibility = View.GONE
                return@launch
            }
            binding.viewWritingModular.visibility = View.VISIBLE
            binding.viewWritingModular.setData(mainEntryItem = data, modules, modules.map { it.title })
        }
    }

    private fun setupCopyLink() {
        binding.bottom.copy.setOnClickListener {
            copyLinkToClipboard(it)
        }
    }

    @SensorsDataInstrumented
    private fun copyLinkToClipboard(it: View) {
        ClipboardUtils.copyText(ApiHost.prefix() + "www." + ApiHost.domain)
        ToastUtils.showShort("链接复制成功")
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Shows the dialog with the dialogManager inherited from BaseFragment, then records the click
     * event.
     */
    @SensorsDataInstrumented
    private fun onInterworkClick(view: View) {
        InterworkDialog(requireContext(), dialogManager).show()
        EventTracker.get().track("bmgw_interwork_app_click")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Null data detaches the floating banner but keeps floatBannerView for reuse. Non-null data
     * inflates the view once, attaches it if needed and resizes it to the new image. The click
     * listener is replaced on every call, so clicks always use the latest data.
     */
    internal fun renderFloatBanner(data: ActivityContent?) {
        if (data == null) {
            (floatBannerView?.parent as? ViewGroup)?.removeView(floatBannerView)
            return
        }
        val bannerView = floatBannerView
            ?: layoutInflater.inflate(
                R.layout.gongwen_home_layout_float_banner,
                binding.root,
                false
            )
        floatBannerView = bannerView
        bannerView.setOnClickListener {
            onFloatBannerClick(data, it)
        }
        // Only a detached view is added, so repeated calls never add it twice; the scroll listener
        // is installed each time it is attached.
        if (bannerView.parent == null) {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            params.apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Pinned to the bottom of the root with a 110dp bottom margin and the full width.
            params.bottomMargin = 110f.dp
            binding.root.addView(bannerView, params)
            addScrollListener()
        }
        // Binds to the existing view each time instead of inflating a new one.
        val bindView = GongwenHomeLayoutFloatBannerBinding.bind(bannerView)
        // The image is downloaded to a file so its bounds can be decoded before the view is sized.
        Glide.with(binding.root)
            .downloadOnly()
            .load(data.image)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // Read only the image bounds to size the banner before loading it
                    val lp = BitmapFactory.Options().also {
                        it.inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(resource.absolutePath, lp)
                    val w = lp.outWidth
                    val h = lp.outHeight

                    // For example, a root width of 1080, a 40dp margin of 120 px and a 750×200
                    // image give wSize 960 and hSize 256.
                    val wSize = binding.root.width - 40f.dp
                    val hSize = (h * wSize).toFloat() / w
                    val layoutParams =
                        bindView.bannerImg.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = wSize
                    layoutParams.height = hSize.roundToInt()
                    bindView.bannerImg.layoutParams = layoutParams
                    Glide.with(binding.root)
                        .load(resource)
                        .into(bindView.bannerImg)
                    // Bottom padding equals the banner height plus 140dp (256 + 420 = 676 px at
                    // density 3), so the bottom section can scroll above the floating banner.
                    binding.bottom.root.setPadding(0, 0, 0, (hSize + 140f.dp).toInt())
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * A scroll down hides the banner at once; a scroll up cancels any pending job and starts a new
     * one with the same view. Nothing happens before the banner exists.
     */
    private fun addScrollListener() {
        binding.root.setOnScrollOperaListener(object :
            CustomConstraintLayout.OnScrollOperaListener {
            override fun onScrollOpera(down: Boolean) {
                val floatView = floatBannerView ?: return
                if (down) {
                    floatView.visibility = View.GONE
                } else {
                    floatBannerJob?.cancel()
                    floatBannerJob = lifecycleScope.launch(
                        block = MainFragmentAddBottomBannerViewAniOnScrollOperaClosure1x1(floatView)
                    )
                }
            }
        })
    }

    /**
     * An empty jumpUrl only records the click. A logged-out user is sent to the login route
     * instead of the target, and the navigation event is tracked only when the user is logged in.
     */
    @SensorsDataInstrumented
    private fun onFloatBannerClick(data: ActivityContent, view: View) {
        if (TextUtils.isEmpty(data.jumpUrl)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        if (!UserManager.isLoggedIn()) {
            Router.getInstance().open(requireContext(), "/login/router")
        } else {
            Router.getInstance().open(requireContext(), data.jumpUrl)
            EventTracker.get().track("bmgw_daohangbanner_app_click")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Turns the entry list into full-size image pages and repeats the list many times to make a
     * loop.
     */
    private class BannerAdapter(private val banners: List<MainEntryItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @SensorsDataInstrumented
        private fun onBannerClick(item: MainEntryItem, view: View) {
            // Opens jumpUrl as it is; unlike the entry images, there is no blank check here.
            Router.getInstance().open(view.context, item.jumpUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            // Maps the repeated positions back to real items; with 3 banners, position 7 gives 7 %
            // 3 = 1.
            val item = banners[position % banners.size]
            ImageLoader.load(imageView, item.imageUrl)
            imageView.setOnClickListener {
                onBannerClick(item, it)
            }
        }

        /**
         * The ImageView fills the pager with 20dp side margins; FIT_XY stretches the image to the
         * height computed in renderBanner.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                leftMargin = 20f.dp
                rightMargin = 20f.dp
            }
            return MainFragmentImageViewHolder(imageView)
        }

        // Multiple banners get a large virtual count so they can scroll in a loop
        override fun getItemCount(): Int {
            // For example, 3 banners report 300 items and a single banner reports 1.
            if (banners.size > 1) {
                return banners.size * 100
            }
            return 1
        }
    }
}
