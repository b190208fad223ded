/*
 * Binds the VIP sale screen: a ConstraintLayout root holding a title bar, a scrolling sale list, a
 * product RecyclerView, a pay button with its two backgrounds and container, fee texts, and four
 * included sections. inflate builds the tree detached, can attach it, and then calls bind. bind
 * resolves each child in id-name order. For the advert banner, pay channel, quota description and
 * VIP rule, it finds the included root view and passes it to that section's own bind, then stores
 * the nested binding instead of the view. A child missing here or inside any nested section ends
 * in a NullPointerException.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenronia.android.gongwen.common.ui.bar.GongwenTitleBar;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenPayVipSaleActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested holder rather than a view. Its fields reach the banner's background, countdown and
   * images, and advertBanner.getRoot() returns the included view itself.
   */
  @NonNull
  public final GongwenPayButtonAdvertBannerBinding advertBanner;

  @NonNull
  public final ShadowLinearLayout payButton;

  @NonNull
  public final ShadowView payButtonBgLeft;

  @NonNull
  public final ShadowView payButtonBgRight;

  @NonNull
  public final FrameLayout payButtonContainer;

  /**
   * Nested holder for the channel container, and payChannel.channelList reaches the list inside
   * the included view.
   */
  @NonNull
  public final GongwenPayChannelViewBinding payChannel;

  /**
   * Resolved from this screen's tree, and unrelated to the payFee field of
   * GongwenPayOrderListItemBinding despite the shared name.
   */
  @NonNull
  public final TextView payFee;

  @NonNull
  public final TextView payFeePrefix;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final GongwenPayVipSaleQuotaDetailDescBinding quotaDesc;

  @NonNull
  public final NestedScrollView saleList;

  @NonNull
  public final GongwenTitleBar titleBar;

  @NonNull
  public final GongwenPayVipSaleRuleViewBinding vipRule;

  public GongwenPayVipSaleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull GongwenPayButtonAdvertBannerBinding advertBanner,
      @NonNull ShadowLinearLayout payButton, @NonNull ShadowView payButtonBgLeft,
      @NonNull ShadowView payButtonBgRight, @NonNull FrameLayout payButtonContainer,
      @NonNull GongwenPayChannelViewBinding payChannel, @NonNull TextView payFee,
      @NonNull TextView payFeePrefix, @NonNull RecyclerView productList,
      @NonNull GongwenPayVipSaleQuotaDetailDescBinding quotaDesc,
      @NonNull NestedScrollView saleList, @NonNull GongwenTitleBar titleBar,
      @NonNull GongwenPayVipSaleRuleViewBinding vipRule) {
    this.rootView = rootView;
    this.advertBanner = advertBanner;
    this.payButton = payButton;
    this.payButtonBgLeft = payButtonBgLeft;
    this.payButtonBgRight = payButtonBgRight;
    this.payButtonContainer = payButtonContainer;
    this.payChannel = payChannel;
    this.payFee = payFee;
    this.payFeePrefix = payFeePrefix;
    this.productList = productList;
    this.quotaDesc = quotaDesc;
    this.saleList = saleList;
    this.titleBar = titleBar;
    this.vipRule = vipRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenPayVipSaleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayVipSaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because otherwise addView below runs
    // on it.
    View root = inflater.inflate(R.layout.gongwen_pay_vip_sale_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayVipSaleActivityBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = IdConstants.advert_banner;
      // Found as a plain View because the nested bind checks its type. That bind casts it to
      // ShadowConstraintLayout and requires bg, countdown, left_img and right_img inside it.
      View advertBanner = ViewBindings.findChildViewById(rootView, id);
      if (advertBanner == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there with the inner id, such as countdown,
      // and skips the rest of this method. The outer id is not used for that message.
      GongwenPayButtonAdvertBannerBinding binding_advertBanner = GongwenPayButtonAdvertBannerBinding.bind(advertBanner);

      // Field names and id names differ here: the payButton fields come from pay_btn,
      // pay_btn_bg_left, pay_btn_bg_right and pay_btn_container.
      id = IdConstants.pay_btn;
      ShadowLinearLayout payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = IdConstants.pay_btn_bg_left;
      ShadowView payButtonBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (payButtonBgLeft == null) {
        break missingId;
      }

      id = IdConstants.pay_btn_bg_right;
      ShadowView payButtonBgRight = ViewBindings.findChildViewById(rootView, id);
      if (payButtonBgRight == null) {
        break missingId;
      }

      id = IdConstants.pay_btn_container;
      FrameLayout payButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (payButtonContainer == null) {
        break missingId;
      }

      id = IdConstants.pay_channel;
      View payChannel = ViewBindings.findChildViewById(rootView, id);
      if (payChannel == null) {
        break missingId;
      }
      // The nested bind casts this included view to FrameLayout and requires channel_list inside
      // it.
      GongwenPayChannelViewBinding binding_payChannel = GongwenPayChannelViewBinding.bind(payChannel);

      id = IdConstants.pay_fee;
      TextView payFee = ViewBindings.findChildViewById(rootView, id);
      if (payFee == null) {
        break missingId;
      }

      id = IdConstants.pay_fee_prefix;
      TextView payFeePrefix = ViewBindings.findChildViewById(rootView, id);
      if (payFeePrefix == null) {
        break missingId;
      }

      id = IdConstants.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = IdConstants.quota_desc;
      View quotaDesc = ViewBindings.findChildViewById(rootView, id);
      if (quotaDesc == null) {
        break missingId;
      }
      // The quota description and, further down, the VIP rule follow the same pattern: each
      // included view is checked by its own binding's bind.
      GongwenPayVipSaleQuotaDetailDescBinding binding_quotaDesc = GongwenPayVipSaleQuotaDetailDescBinding.bind(quotaDesc);

      id = IdConstants.sale_list;
      NestedScrollView saleList = ViewBindings.findChildViewById(rootView, id);
      if (saleList == null) {
        break missingId;
      }

      id = IdConstants.title_bar;
      GongwenTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = IdConstants.vip_rule;
      View vipRule = ViewBindings.findChildViewById(rootView, id);
      if (vipRule == null) {
        break missingId;
      }
      GongwenPayVipSaleRuleViewBinding binding_vipRule = GongwenPayVipSaleRuleViewBinding.bind(vipRule);

      // Every nested binding is built before this constructor runs, so a fully constructed screen
      // holder means all four sections bound successfully.
      return new GongwenPayVipSaleActivityBinding((ConstraintLayout) rootView,
          binding_advertBanner, payButton, payButtonBgLeft, payButtonBgRight, payButtonContainer,
          binding_payChannel, payFee, payFeePrefix, productList, binding_quotaDesc, saleList,
          titleBar, binding_vipRule);
    }
    // Only failures of lookups made directly in this method reach this line. A nested section that
    // fails has already thrown its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
