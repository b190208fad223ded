/*
 * Sells VIP products on one scrolling screen: the view model delivers a product list, the first
 * item is auto-selected, and each choice re-renders the quota briefs, the rule block, the price
 * and, for logged-in users only, the payment channel rows. The chosen product and channel sit in
 * two fields that chooseProduct, renderPayChannels and the click handlers write and startPayment
 * reads before asking the view model to create and pay an order. Advert content for four positions
 * comes from ActivityConfig inside lifecycle coroutines. Retain content is preloaded at creation
 * so that pressing back can show a dialog before the screen closes.
 */
package com.fenronia.android.gongwen.module.pay.vip

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenronia.android.gongwen.R
import com.fenronia.android.gongwen.business.pay.platform.PayChannel
import com.fenronia.android.gongwen.business.pay.vip.VipProduct
import com.fenronia.android.gongwen.common.advert.AdvertActivityDialog
import com.fenronia.android.gongwen.common.config.ActivityConfig
import com.fenronia.android.gongwen.common.config.ActivityContent
import com.fenronia.android.gongwen.common.config.ItemType
import com.fenronia.android.gongwen.common.config.PositionType
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayChannelItemBinding
import com.fenronia.android.gongwen.module.pay.databinding.GongwenPayVipSaleActivityBinding
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.vallenix.android.app.ui.dialog.BaseDialog
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.ColorUtils
import unnamed.DensityUtils
import unnamed.DensityUtils.dp
import unnamed.EventTracker
import unnamed.IdConstants
import unnamed.ImageLoader
import unnamed.ItemDecoration
import unnamed.PaymentPlatform
import unnamed.PriceFormatter
import unnamed.ProductAdapter
import unnamed.QuotaAdapter
import unnamed.RecyclerViewUtils
import unnamed.Router
import io.reactivex.schedulers.Schedulers
import unnamed.StatusBarUtil
import unnamed.UserManager
import unnamed.loadImage

@Route("/vip/home")
class VipSaleActivity : BaseActivity() {

    /**
     * setupScrollListener reads this right after super.onCreate, so it must already be bound by
     * then.
     */
    @ViewBinding
    private lateinit var binding: GongwenPayVipSaleActivityBinding
    /**
     * Kept so that a new price animation can cancel the one still running; otherwise two animators
     * would write the same TextView at once.
     */
    private var priceAnimator: ValueAnimator? = null
    /**
     * Built lazily, so the first access is the observe call in onCreate.
     */
    private val viewModel: VipSaleViewModel by ViewModelLazy(
        VipSaleViewModel::class,
        VipSaleActivitySpecialInlinedViewModelDefaultClosure3(this),
        VipSaleActivitySpecialInlinedViewModelDefaultClosure2(this),
        VipSaleActivitySpecialInlinedViewModelDefaultClosure4(this),
    )

    /**
     * Null until the first non-empty product list arrives. It is set only by chooseProduct and
     * checked by startPayment.
     */
    internal var selectedProduct: VipProduct? = null
    /**
     * Reset whenever a product is chosen or the channel rows are rebuilt. A null value makes
     * startPayment stop with a toast instead of paying.
     */
    private var selectedChannel: PayChannel? = null
    /**
     * Filled asynchronously. If back is pressed before the coroutine finishes, it is still null
     * and back simply closes the screen.
     */
    private var retainContent: ActivityContent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScrollListener()
        // The loading dialog is dismissed here only when the list is empty, or in chooseProduct
        // when the user is logged out.
        dialogManager.showLoading(this, "")

        // Data
        viewModel.products.observe(this, FunctionObserver { products ->
            if (products.isNullOrEmpty()) {
                dialogManager.dismissCurrent()
                return@FunctionObserver
            }
            renderProductList(products)
            // The first product is selected automatically, so price and quota appear without a
            // tap.
            chooseProduct(products.first())
            renderAdvert()
        })
        // Called after the observer is registered, so the first result has a receiver.
        viewModel.loadProducts()

        // Preload retain content for onBackPressed
        lifecycleScope.launch {
            val retain = ActivityConfig.getForPosition(PositionType.MEMBER_SALE_RETAIN, false)
            retainContent = retain
        }
    }

    override fun applyTitleBarColor() {
        StatusBarUtil.setTransparent(window)
    }

    // ==================== Scroll & Title =====================

    private fun setupScrollListener() {
        binding.saleList.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            onScrollChanged(v)
        })
    }

    private fun onScrollChanged(v: NestedScrollView) {
        // The threshold is 25 dp, so alpha is 0.5 at half that scroll and stays capped at 1 past
        // it. The abs call keeps a negative scrollY from giving a negative alpha.
        val y = Math.abs(v.scrollY.toFloat())
        val threshold = DensityUtils.dp(25f)
        val alpha = 1f.coerceAtMost(y / threshold)

        // 标题栏渐变透明
        binding.titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
    }

    // ==================== Product =====================

    private fun renderProductList(products: List<VipProduct>) {
        binding.productList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.productList.adapter = ProductAdapter(products, ::chooseProduct)
        // A zero add duration makes the product cards appear without the default fade-in.
        binding.productList.itemAnimator?.addDuration = 0L
        binding.productList.setHasFixedSize(true)
        binding.productList.addItemDecoration(
            ItemDecoration(
                left = dp(20f),
                right = dp(20f),
                horizontalSpacing = dp(12f)
            )
        )
        // Posting delays making the list visible until after the queued layout pass.
        binding.productList.post(::showProductList)
    }

    private fun showProductList() {
        binding.productList.visibility = View.VISIBLE
    }

    /**
     * Quota and rule sections render for every user. Logged-out users get the product's payPrice
     * directly. Logged-in users see the price cleared and the button disabled until the view
     * model's answer reaches the subscription closure.
     */
    private fun chooseProduct(product: VipProduct) {
        selectedProduct = product

        // Null briefs count as empty, which hides the quota section.
        renderQuota(product.quotaBriefs ?: listOf())
        scheduleVipRuleReveal()

        if (!UserManager.isLoggedIn()) {
            // 未登录，不显示支付渠道，直接显示总费用
            renderPayChannels(null)
            renderPrice(product.payPrice)
            dialogManager.dismissCurrent()
            return
        }

        // 已登录，先清空费用并禁用支付按钮
        renderPrice(null)
        selectedChannel = null
        viewModel.chooseProduct(product)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VipSaleActivityChooseProductClosure(product, this))
    }

    // ==================== Quota Brief =====================

    private fun renderQuota(quotaBriefs: List<VipProduct.QuotaBrief>) {
        if (quotaBriefs.isEmpty()) {
            // Hidden again even if a previous product had shown it, because the same view is
            // reused across choices.
            binding.quotaDesc.root.visibility = View.GONE
            return
        }

        val span = resources.getInteger(R.integer.gongwen_pay_vip_sale_quota_desc_list_span)
        binding.quotaDesc.quotaList.apply {
            layoutManager = GridLayoutManager(this@VipSaleActivity, span)
            adapter = QuotaAdapter(quotaBriefs)
            setHasFixedSize(true)
            // The same RecyclerView serves every product choice, so without this check each call
            // would stack another decoration and grow the spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    ItemDecoration(
                        top = dp(14f),
                        verticalSpacing = dp(14f),
                        bottom = dp(22f),
                    )
                )
            }
            post(::showQuotaDesc)
        }
    }

    private fun showQuotaDesc() {
        binding.quotaDesc.root.visibility = View.VISIBLE
    }

    // ==================== Pay Channel =====================

    internal fun renderPayChannels(payChannels: List<PayChannel>?) {
        // Cleared first so that a null or empty list leaves no stale selection. removeAllViews
        // drops the previous product's rows and dividers.
        selectedChannel = null
        binding.payChannel.channelList.removeAllViews()

        if (payChannels == null) {
            binding.payChannel.root.visibility = View.GONE
            return
        }

        // Only channel codes 1 and 2 are kept, and each gets its own icon; every other code is
        // dropped.
        val filteredChannels = payChannels.filter { it.channel == 1 || it.channel == 2 }
        // Rows are attached by inflate itself, and a divider follows every row but the last; for
        // example, two channels give row, divider, row, or three children.
        filteredChannels.forEachIndexed { index, payChannel ->
                val layoutInflateBinding = GongwenPayChannelItemBinding.inflate(
                    LayoutInflater.from(this),
                    binding.payChannel.channelList,
                    true
                )
                layoutInflateBinding.channelIcon.setImageResource(
                    when (payChannel.channel) {
                        1 -> R.drawable.gongwen_pay_channel_icon_zfb
                        2 -> R.drawable.gongwen_pay_channel_icon_wechat
                        else -> R.drawable.white_default
                    }
                )
                // The tag holds the PayChannel object, which onPayChannelClick compares by
                // identity.
                layoutInflateBinding.root.tag = payChannel
                layoutInflateBinding.channelName.text = payChannel.name
                // The first row starts checked, matching the selectedChannel assigned after the
                // loop.
                layoutInflateBinding.channelCheckbox.isSelected = index == 0
                layoutInflateBinding.root.setOnClickListener { v ->
                    onPayChannelClick(payChannel, layoutInflateBinding, v)
                }
                if (index != filteredChannels.size - 1) {
                    binding.payChannel.channelList.addView(
                        View(this).apply {
                            setBackgroundColor(Color.parseColor("#EBECF0"))
                            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(0.5f)).apply {
                                leftMargin = dp(16f); rightMargin = dp(16f)
                            }
                        }
                    )
                }
            }

        selectedChannel = filteredChannels.firstOrNull() // default select first one
        // The panel is shown even when no channel survives the filter; selectedChannel is then
        // null and payment is refused.
        binding.payChannel.root.post(::showPayChannelList)
    }

    private fun showPayChannelList() {
        binding.payChannel.root.visibility = View.VISIBLE
    }

    private fun onPayChannelClick(
        channel: PayChannel,
        channelView: GongwenPayChannelItemBinding,
        view: View,
    ) {
        // The selection is updated even when the tapped row is already checked, but the checkboxes
        // are redrawn only when it was not.
        selectedChannel = channel

        // update view
        if (!channelView.channelCheckbox.isSelected) {
            val parent = binding.payChannel.channelList
            // Divider children have no checkbox, so findViewById gives null and the safe call
            // skips them; only the row whose tag is the chosen object stays selected.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val checkBox = child.findViewById<View>(IdConstants.channel_checkbox)
                checkBox?.isSelected = child.tag === selectedChannel
            }
        }
    }

    // ==================== Pay Fee & Button =====================

    internal fun renderPrice(
        payFee: Double?,
        orgPayFee: Double? = null,
    ) {
        // A null fee disables the button and empties the text. A non-null fee enables the button
        // and rebinds its click handler each time.
        if (payFee == null) {
            binding.payButton.isEnabled = false
            binding.payFee.text = ""
        } else {
            binding.payButton.isEnabled = true
            binding.payButton.setOnClickListener(::onPayButtonClick)
            val formattedFee = PriceFormatter.format(payFee)
            setGradientText(binding.payFee, formattedFee)
            // 动画效果（如果有两个价格）
            if (orgPayFee != null && orgPayFee != payFee) {
                animatePrice(binding.payFee, orgPayFee, payFee)
            }
        }
    }

    private fun setGradientText(textView: TextView, text: String) {
        val paint = textView.paint
        // The gradient spans exactly the measured text width. The shader stays on the paint, and
        // CLAMP paints any wider later text in the end color past that width.
        val width = paint.measureText(text)
        val shader = LinearGradient(
            0f, 0f, width, 0f,
            Color.parseColor("#FFFAED"), Color.parseColor("#F1C769"),
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        textView.text = text
    }

    private fun createPriceAnimator(targetView: TextView, from: Int, to: Int): ValueAnimator {
        return ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                targetView.text = value.toString()
            }
            duration = 500L
        }
    }

    private fun animatePrice(textView: TextView, oldPrice: Double, newPrice: Double) {
        // The running animator is cancelled first, so its update listener stops writing before the
        // new count starts.
        priceAnimator?.cancel()
        priceAnimator = createPriceAnimator(textView, oldPrice.toInt(), newPrice.toInt())
        priceAnimator?.start()
    }

    private fun onPayButtonClick(view: View) {
        startPayment()
    }

    private fun startPayment() {
        // 未登录直接跳转登录
        if (!UserManager.isLoggedIn()) {
            Router.getInstance().open(this, "/login/router")
            return
        }

        val channel = selectedChannel
        if (channel == null) {
            ToastUtils.showShort("请选择支付渠道")
            return
        }
        val product = selectedProduct
        if (product == null) {
            ToastUtils.showShort("请选择商品")
            return
        }
        dialogManager.showLoading(this, "正在支付")
        // Both callbacks dismiss the loading dialog. A failure shows the message followed by the
        // bracketed code, for example msg "x" with code 3 gives "x[3]".
        viewModel.genOrderAndPay(product, channel, this, object : PaymentPlatform.PaymentCallback {
            override fun onSuccess() {
                dialogManager.dismissCurrent()
                ToastUtils.showShort("支付成功")
            }

            override fun onFailure(code: Int, msg: String) {
                dialogManager.dismissCurrent()
                ToastUtils.showShort("$msg[${code}]")
            }
        })
    }

    private fun renderTopBanner(content: ActivityContent?) {
        if (content == null) {
            binding.quotaDesc.banner.visibility = View.GONE
            return
        }

        binding.quotaDesc.banner.visibility = View.VISIBLE
        // The click handler is attached before the image arrives, so the banner is clickable even
        // while still empty.
        binding.quotaDesc.banner.setOnClickListener { onJumpBannerClick(content, it) }
        Glide.with(binding.root)
            .asFile()
            .load(content.image)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // 1. 获取图片的原始宽高
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeFile(resource.absolutePath, options)
                    val originalWidth = options.outWidth
                    val originalHeight = options.outHeight

                    // 2. 设置目标宽高
                    val targetWidth = binding.root.width - dp(40f)
                    // The banner width is the root width minus 40 dp, and the height keeps the
                    // aspect ratio; for example, a 1000x400 image at a target of 960 px gives 384.
                    // Float division avoids truncating before rounding.
                    val targetHeight = originalHeight * targetWidth / originalWidth.toFloat()
                    binding.quotaDesc.banner.layoutParams = (binding.quotaDesc.banner.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = targetWidth
                        height = targetHeight.roundToInt()
                    }
                    // 3. 显示 banner
                    Glide.with(binding.root)
                        .load(resource)
                        .into(binding.quotaDesc.banner)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun onJumpBannerClick(content: ActivityContent, view: View) {
        // An empty jump URL makes the click do nothing. A logged-out user is sent to login, and
        // the click is tracked only when a logged-in user actually jumps.
        if (TextUtils.isEmpty(content.jumpUrl)) return
        if (!UserManager.isLoggedIn()) {
            Router.getInstance().open(this, "/login/router")
        } else {
            Router.getInstance().open(this, content.jumpUrl)
            EventTracker.get().track("bmgw_huiyuanbanner_app_click")
        }
    }

    // ==================== Retain Dialog =====================

    private fun showAdvertDialog(content: ActivityContent?) {
        // Nothing is shown for null content or content that shouldDisplay rejects. markShown
        // records the display after show.
        if (content == null) return
        if (!ActivityContent.shouldDisplay(content)) return
        // 关闭弹窗广告后留在购买页（只有挽留弹窗关闭后才返回）
        val listener = object : AdvertActivityDialog.Listener {}
        AdvertActivityDialog(this, dialogManager, this, content, listener).show()
        ActivityContent.markShown(content)
    }

    /**
     * 重写返回键，显示广告弹窗
     */
    override fun onBackPressed() {
        val retain = retainContent
        // When retain content is eligible, leaving is deferred until that dialog is dismissed.
        // Otherwise back behaves as usual.
        if (retain != null && ActivityContent.shouldDisplay(retain)) {
            val listener = object : AdvertActivityDialog.Listener {
                override fun onDismiss(dialog: BaseDialog) {
                    // The qualified super call is needed because a plain onBackPressed here would
                    // re-enter this override and could show the dialog again.
                    super@VipSaleActivity.onBackPressed()
                }
            }
            AdvertActivityDialog(this, dialogManager, this, retain, listener).show()
            ActivityContent.markShown(retain)
        } else {
            super.onBackPressed()
        }
    }

    // ==================== Advert =====================
    private fun renderAdvert() {
        // 获取高级会员购买页广告
        lifecycleScope.launch {
            // The positions load one after another in one coroutine: bottom, then center, then
            // pop. Each getForPosition result is awaited before the next.
            val actBanner = binding.advertBanner
            val content = ActivityConfig.getForPosition(PositionType.MEMBER_SALE_BOTTOM, false)
            if (content == null) {
                actBanner.root.visibility = View.GONE
            } else {
                // 查找底部CTA item
                val uiItem = content.getUIItem(ItemType.COUNTDOWN_BANNER)

                // 设置倒计时文本显示
                val countDownUntil = uiItem?.countDownUntil
                // The countdown text is visible only when the countdown item carries an end time.
                actBanner.countdown.visibility = if (countDownUntil != null) View.VISIBLE else View.GONE

                if (uiItem != null) {
                    // These run as child coroutines of this launch, so they proceed alongside the
                    // remaining steps below.
                    launch(block = VipSaleActivityRenderAdvertClosure1x1x1(actBanner, uiItem))
                    launch(block = VipSaleActivityRenderAdvertClosure1x1x2(actBanner, uiItem))
                    actBanner.countdown.setTextColor(
                        uiItem.fontColor.parseColorOrDefault(Color.parseColor("#F52D00"))
                    )
                }

                val background = ImageLoader.loadImage(binding.advertBanner.bg, content.image)
                // The bar and the countdown are shown only when loadImage returns a background;
                // markShown is still recorded either way.
                if (background != null) {
                    actBanner.root.visibility = View.VISIBLE
                    if (countDownUntil != null) startCountdown(countDownUntil)
                } else {
                    actBanner.root.visibility = View.GONE
                }
                ActivityContent.markShown(content)
            }

            // render center banner
            val bannerCt = ActivityConfig.getForPosition(PositionType.MEMBER_SALE_CENTER, false)
            renderTopBanner(bannerCt)

            // render pop
            val popCt = ActivityConfig.getForPosition(PositionType.MEMBER_SALE_POP, false)
            showAdvertDialog(popCt)
        }
    }

    private fun startCountdown(until: Long) {
        // The loop runs in lifecycleScope, so it stops with the activity. It ends right after the
        // tick that writes 00 : 00 : 00.
        lifecycleScope.launch {
            do {
                val remaining = updateCountdown(until)
                if (remaining <= 0L) break
                // Each wait is just under a second, so scheduling delay is less likely to make the
                // display skip a second.
                delay(995L)
            } while (true)
        }
    }

    private fun updateCountdown(countDownUntil: Long): Long {
        val time = System.currentTimeMillis()
        // Clamped at zero, so a past end time shows all zeros and stops the loop.
        val remaining = max(countDownUntil - time, 0L)

        // For example, remaining 3,725,000 ms gives 1 hour, 125,000 ms left giving 2 minutes, and
        // 5,000 ms left giving 5 seconds, shown as "01 : 02 : 05". Hours are not wrapped at 24, so
        // 30 hours shows "30".
        val hours = (remaining / TimeUnit.HOURS.toMillis(1L)).formatTwoDigits()
        val minutes = (remaining % TimeUnit.HOURS.toMillis(1L) / TimeUnit.MINUTES.toMillis(1L)).formatTwoDigits()
        val seconds = (remaining % TimeUnit.MINUTES.toMillis(1L) / TimeUnit.SECONDS.toMillis(1L)).formatTwoDigits()

        binding.advertBanner.countdown.text = "$hours : $minutes : $seconds"
        return remaining
    }

    companion object {
        /**
         * Null, empty or unparsable strings all fall back to the default, since Color.parseColor
         * throws on bad input.
         */
        private fun String?.parseColorOrDefault(defaultColor: Int): Int {
            if (this.isNullOrEmpty()) return defaultColor
            return try {
                Color.parseColor(this)
            } catch (e: Exception) {
                defaultColor
            }
        }

        /**
         * Inputs here are never negative, because the remaining time is clamped at zero; for
         * example, 0 gives "00" and 42 gives "42".
         */
        private fun Long.formatTwoDigits(): String {
            return when {
                this == 0L -> "00"
                this < 10 -> "0${this}" // Numbers less than 10 get a leading zero (e.g., 09)
                else -> "$this"      // Numbers 10 or greater are formatted normally
            }
        }
    }

    private fun scheduleVipRuleReveal() {
        // The rule block becomes visible after the current layout pass, on every product choice.
        binding.vipRule.root.post(::showVipRule)
    }

    private fun showVipRule() {
        binding.vipRule.root.visibility = View.VISIBLE
    }
}
