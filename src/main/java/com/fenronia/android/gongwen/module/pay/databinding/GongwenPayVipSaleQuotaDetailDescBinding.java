/*
 * Binds the quota detail description layout, which has a ConstraintLayout root, a background view,
 * a list, two titles, a divider and an image. inflate builds the layout and hands the root to
 * bind. bind resolves the six child ids in order and throws a NullPointerException naming the
 * first id it cannot find. Two fields take their views from ids with different names: quotaList is
 * filled from quota_desc_list, and banner from viewBannerImg.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * R.layout.gongwen_pay_vip_sale_quota_detail_desc
 */
public final class GongwenPayVipSaleQuotaDetailDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bg1;

  /**
   * Filled from the quota_desc_list id, not from an id matching this field's name.
   */
  @NonNull
  public final RecyclerView quotaList;

  @NonNull
  public final TextView quotaDescTitle;

  @NonNull
  public final TextView quotaDetailTitle;

  @NonNull
  public final View topDivider;

  /**
   * Filled from the viewBannerImg id.
   */
  @NonNull
  public final ImageView banner;

  public GongwenPayVipSaleQuotaDetailDescBinding(@NonNull ConstraintLayout root, @NonNull View bg1,
      @NonNull RecyclerView quotaList, @NonNull TextView quotaDescTitle,
      @NonNull TextView quotaDetailTitle, @NonNull View topDivider,
      @NonNull ImageView banner) {
    this.root = root;
    this.bg1 = bg1;
    this.quotaList = quotaList;
    this.quotaDescTitle = quotaDescTitle;
    this.quotaDetailTitle = quotaDetailTitle;
    this.topDivider = topDivider;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GongwenPayVipSaleQuotaDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayVipSaleQuotaDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to parent only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.gongwen_pay_vip_sale_quota_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayVipSaleQuotaDetailDescBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and reaches the throw, with id holding the id that
    // was missing.
    missingId: {
      id = IdConstants.bg_1;
      // Looked up without a cast, like topDivider, so these two ids may name any view class.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = IdConstants.quota_desc_list;
      RecyclerView quotaDescList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (quotaDescList == null) {
        break missingId;
      }

      id = IdConstants.quota_desc_title;
      TextView quotaDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaDescTitle == null) {
        break missingId;
      }

      id = IdConstants.quota_detail_title;
      TextView quotaDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaDetailTitle == null) {
        break missingId;
      }

      id = IdConstants.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = IdConstants.viewBannerImg;
      ImageView viewBannerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBannerImg == null) {
        break missingId;
      }

      // The argument order must match the constructor: quotaDescList goes into quotaList and
      // viewBannerImg goes into banner.
      return new GongwenPayVipSaleQuotaDetailDescBinding((ConstraintLayout) rootView, bg1,
          quotaDescList, quotaDescTitle, quotaDetailTitle, topDivider, viewBannerImg);
    }
    // Builds the error message from the resource name of the id that was last set before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
