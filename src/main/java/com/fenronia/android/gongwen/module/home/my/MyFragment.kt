/*
 * Builds the "my" tab: an account header, a VIP quota card and a set of navigation entries.
 * onViewCreated fills the account header and wires the entries. onResume, showing the fragment
 * again and the login broadcast each call refreshVipQuota, which fetches quota data.
 * renderVipQuota then switches the card between an enabled look with a horizontal list of quota
 * items and a disabled look with the list hidden. QuotaAdapter draws those items, alternates two
 * background styles and divides the screen width among them.
 */
package com.fenronia.android.gongwen.module.home.my

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenronia.android.gongwen.common.config.AppConfigManager
import com.fenronia.android.gongwen.common.vip.UserVipQuota
import com.fenronia.android.gongwen.module.home.HomeViewModel
import com.fenronia.android.gongwen.module.home.R
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyFragmentBinding
import com.fenronia.android.gongwen.module.home.databinding.GongwenHomeMyVipQuotaItemBinding
import com.fenronia.android.gongwen.module.home.main.bean.MainEntry
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseObserver
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import unnamed.ApiClient
import unnamed.ApiHost
import unnamed.BindingViewHolder
import unnamed.BroadcastReceiverMap
import unnamed.Browser2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.MainThread
import unnamed.QuotaDialog
import unnamed.RecyclerViewUtils
import unnamed.Router
import unnamed.ScreenMetrics
import unnamed.UserManager
import unnamed.dp

class MyFragment : BaseFragment() {
    /**
     * Filled in by the base fragment's view binding support, so it must only be read after the
     * view has been created.
     */
    @ViewBinding
    internal lateinit var binding: GongwenHomeMyFragmentBinding

    /**
     * Created lazily on first access; ViewModelLazy takes the store producer, the factory producer
     * and the extras producer in that order.
     */
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        MyFragmentSpecialInlinedActivityViewModelDefaultClosure3(this),
        MyFragmentSpecialInlinedActivityViewModelDefaultClosure2(this),
        MyFragmentSpecialInlinedActivityViewModelDefaultClosure4(this),
    )

    /**
     * Called from onViewCreated and again from the login broadcast, so it must fully rewrite both
     * states.
     */
    fun updateAccountEntry() {
        val account = UserManager.getUser()
        if (account != null) {
            ImageLoader.loadAvatar(binding.accountEntry.avatar, account.avatarUrl)
            binding.accountEntry.loginIcon.isVisible = false
            binding.accountEntry.nickName.text = account.showName
            // In the logged-out branch the id view becomes a fixed-size tip image, so logging in
            // must clear that background and restore wrap-content sizing.
            binding.accountEntry.userId.background = null
            binding.accountEntry.userId.text = "ID ${account.id}"
            binding.accountEntry.userId.updateLayoutParams {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            binding.accountEntry.nickName.text = "未登录"
            binding.accountEntry.avatar.setImageResource(R.drawable.gongwen_avatar_default)
            binding.accountEntry.loginIcon.isVisible = true
            binding.accountEntry.userId.text = null
            binding.accountEntry.userId.setBackgroundResource(R.drawable.gongwen_home_my_login_tip)
            binding.accountEntry.userId.updateLayoutParams {
                // In the logged-out state the id view shows no text and has a fixed size so that
                // the tip background is drawn at its designed dimensions.
                width = 141.5f.dp
                height = 19f.dp
            }
            // Only the logged-out branch sets this listener. It starts login and records a
            // tracking event.
            binding.accountEntry.root.setOnClickListener {
                UserManager.login(it.context)
                EventTracker.get().param("element_content", "登录")
                    .track("bmgw_login_button_click")
            }
        }
    }

    /**
     * With no login it shows the disabled card without a request. Every shown caller uses the
     * default, so the dialog is never requested from this file.
     */
    internal fun refreshVipQuota(showDialog: Boolean = false) {
        if (UserManager.isNotLogin()) {
            renderVipQuota(null)
            return
        }
        ApiClient.api.vipQuota().subscribe(object : BaseRspObserver<UserVipQuota>() {
            override fun handleError(code: Int, e: Throwable?) {
                // Errors that BaseObserver reports as already handled leave the card as it is.
                // Only other errors reset it to the disabled look.
                if (!BaseObserver.isHandledHttpError(code, e)) {
                    renderVipQuota(null)
                }
            }

            override fun onEmptyData(tBaseRsp: BaseRsp<UserVipQuota>) {
                renderVipQuota(null)
            }

            override fun onSuccessData(data: UserVipQuota) {
                renderVipQuota(data)
                if (showDialog) {
                    postVipDialog(data)
                }
            }
        })
    }

    internal fun renderVipQuota(quota: UserVipQuota?) {
        MainThread.post {
            // The enabled look needs a quota that is present and not expired; null, expired and
            // empty responses all fall to the disabled branch.
            if (quota != null && !quota.expired) {
                binding.vipEntry.bgEnable.root.isVisible = true
                binding.vipEntry.bgDisable.root.isVisible = false
                binding.vipEntry.vipIcon.setImageResource(R.drawable.gongwen_home_my_vip_icon_enable)
                binding.vipEntry.vipSubtitle.run {
                    setTextColor(Color.parseColor("#D3DFFE"))
                    setTextSize(11f)
                    this.text = if (quota.trial) {
                        "免费权益体验中"
                    } else {
                        // A paid quota shows its expiry time, formatted in the device's default
                        // locale.
                        SimpleDateFormat("yyyy年M月d日到期", Locale.getDefault()).format(quota.expireTime)
                    }
                }
                binding.vipEntry.learnMore.run {
                    setShadowRadius(0)
                    setShadowPosition(0, 0, 0)
                    setShadowOffset(0, 0, 90)
                    setPadding(0, 0, 0, 0)
                    setShadowColor(Color.TRANSPARENT)
                    setTextSize(12f)
                    setTypeface(Typeface.DEFAULT)
                }
                binding.vipEntry.vipQuotaList.apply {
                    isVisible = true
                    // A new layout manager and adapter are set on every refresh, so the list
                    // always reflects the latest quota data.
                    layoutManager = LinearLayoutManager(this@MyFragment.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = QuotaAdapter(quota.quotas, binding.vipEntry.bgEnable.root)
                    RecyclerViewUtils.disableItemAnimator(this)
                    // This runs on every refresh, so the count check keeps the spacing decoration
                    // from being added again and widening the gaps each time.
                    if (itemDecorationCount == 0) addItemDecoration(QuotaSpacingDecoration())
                }
            } else {
                binding.vipEntry.bgDisable.root.isVisible = true
                binding.vipEntry.bgEnable.root.isVisible = false
                binding.vipEntry.vipIcon.setImageResource(R.drawable.gongwen_home_my_vip_icon_disable)
                binding.vipEntry.vipSubtitle.run {
                    setTextColor(Color.parseColor("#736B64"))
                    setTextSize(12f)
                    text = "开通会员，享AI写作6大权益"
                }
                binding.vipEntry.learnMore.run {
                    setPadding(8f.dp, 0, 8f.dp, 0)
                    setShadowPosition(Color.parseColor("#924D24"), Color.parseColor("#6D2E08"), 0)
                    setShadowOffset(Color.parseColor("#632906"), Color.parseColor("#FFFFFE"), 90)
                    setShadowColor(0.5f.dp)
                    setTextSize(11f)
                    setTypeface(Typeface.DEFAULT_BOLD)
                }
                binding.vipEntry.vipQuotaList.isVisible = false
            }
            // Set in both branches, so the card opens the VIP page whether or not a valid quota
            // exists.
            binding.vipEntry.root.setOnClickListener {
                Router.getInstance().open(context, "/vip/home")
            }
        }
    }

    internal fun postVipDialog(data: UserVipQuota) {
        MainThread.post {
            // Uses the base fragment's dialogManager and requireContext, so it assumes the
            // fragment is still attached when the posted block runs.
            QuotaDialog(data, requireContext(), dialogManager).show()
        }
    }

    fun renderEntry() {
        // The emitted value is ignored. Each emission only re-reads the review flag and hides the
        // document entry and its icon while that flag is set.
        homeViewModel.mainEntryObservable.observe(viewLifecycleOwner, FunctionObserver { _: Any? ->
            val isReviewVersion = AppConfigManager.isReviewVersion()
            binding.userEntry.myDocument.isVisible = !isReviewVersion
            binding.userEntry.myDocumentIcon.isVisible = !isReviewVersion
        })
        binding.userEntry.myDocument.setOnClickListener {
            // Most entries go through UserManager.login with a callback. The order-list callback
            // receives the clicked view, while the others receive the fragment.
            UserManager.login(it.context, MyFragmentRenderEntryClosure2x1(this))
        }
        binding.userEntry.myFavorite.setOnClickListener {
            UserManager.login(it.context, MyFragmentRenderEntryClosure3x1(this))
        }
        binding.giftKeyEntry.setOnClickListener {
            UserManager.login(it.context, MyFragmentRenderEntryClosure4x1(this))
        }
        binding.orderListEntry.setOnClickListener {
            UserManager.login(it.context, MyFragmentRenderEntryClosure5x1(it))
        }
        binding.settingEntry.setOnClickListener {
            UserManager.login(it.context, MyFragmentRenderEntryClosure6x1(this))
        }
        binding.customServiceEntry.setOnClickListener {
            UserManager.login(it.context, MyFragmentRenderEntryClosure7x1(this))
        }
        // These two entries open pages directly, without going through login.
        binding.credentialEntry.setOnClickListener {
            Router.getInstance().open(context, ApiHost.baseUrl() + "/setting/license")
        }
        binding.beianIcp.setOnClickListener {
            Browser2.openWebPage(context, "https://beian.miit.gov.cn/#/Integrated/index")
        }
    }

    override fun onCreateBroadcastConfig(): BroadcastReceiverMap {
        // On the login action the header is redrawn and the quota fetched again.
        return super.onCreateBroadcastConfig().put("action.account.login") {
            updateAccountEntry()
            refreshVipQuota()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again triggers a fresh quota fetch, just as onResume does.
        if (!hidden) {
            refreshVipQuota()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshVipQuota()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAccountEntry()
        renderEntry()
    }

    /**
     * maskBgView is the enabled card background; each item passes it to setMaskView and turns on
     * clipping.
     */
    class QuotaAdapter(
        private val quotaList: List<UserVipQuota.Quota>,
        private val maskBgView: View,
    ) : RecyclerView.Adapter<BindingViewHolder<GongwenHomeMyVipQuotaItemBinding>>() {

        /**
         * Indexed by position modulo the array size, so positions 0, 1 and 2 use the first, second
         * and first renderer.
         */
        private val bgRender = arrayOf<(GongwenHomeMyVipQuotaItemBinding) -> Unit>(
            MyFragmentQuotaAdapterBgRenderClosure,
            MyFragmentQuotaAdapterBgRenderClosure2,
        )

        override fun onBindViewHolder(
            holder: BindingViewHolder<GongwenHomeMyVipQuotaItemBinding>,
            position: Int,
        ) {
            val quota = quotaList[position]
            ImageLoader.load(holder.binding.quotaIcon, quota.icon)
            holder.binding.quotaName.text = quota.typeName
            // An unlimited quota shows its unit text in the data field and hides the separate unit
            // view. A limited quota shows the count and the unit.
            if (quota.infinite) {
                holder.binding.quotaUnit.isVisible = false
                holder.binding.quotaData.text = quota.unit
            } else {
                holder.binding.quotaUnit.isVisible = true
                holder.binding.quotaUnit.text = quota.unit
                holder.binding.quotaData.text = "${quota.count}"
            }
            bgRender[position % bgRender.size].invoke(holder.binding)
            holder.binding.root.setMaskView(maskBgView)
            holder.binding.root.setClipEnabled(true)
            // Share the usable screen width among all items, but keep a minimum item width
            holder.itemView.rootView.layoutParams = ViewGroup.LayoutParams(
                max(
                    ((ScreenMetrics.screenWidth(holder.itemView.context) - PADDING_H * 2 - PADDING_ITEM * 2 + SPACING) / itemCount.toFloat()).toInt() - SPACING,
                    115.5f.dp
                ), 49.5f.dp
            )
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<GongwenHomeMyVipQuotaItemBinding> {
            // Each holder inflates the item binding into the parent.
            return BindingViewHolder<GongwenHomeMyVipQuotaItemBinding>(
                parent,
                GongwenHomeMyVipQuotaItemBinding::class.java
            )
        }

        override fun getItemCount(): Int {
            return quotaList.size
        }

        companion object {

            /**
             * These are measured in pixels from dp values and are used only by the width
             * calculation in onBindViewHolder.
             */
            private val PADDING_H = 20f.dp
            internal val PADDING_ITEM = 13f.dp
            internal val SPACING = 7f.dp
        }
    }
}
