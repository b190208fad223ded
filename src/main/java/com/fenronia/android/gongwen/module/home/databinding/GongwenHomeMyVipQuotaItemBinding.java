/*
 * Binds a layout rooted in a ShadowConstraintLayout to an object with typed fields for its root
 * and five required child views: three text views and two image views. Both inflate overloads
 * create the layout and route its root through bind, which resolves the views by id in field
 * order. The object is built only when all five exist. The first missing id is reported by
 * resource name in a NullPointerException.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMyVipQuotaItemBinding implements ViewBinding {
  /**
   * The top view of the item; the cast in bind requires a ShadowConstraintLayout.
   */
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView quotaData;

  @NonNull
  public final ImageView quotaDecorate;

  @NonNull
  public final ImageView quotaIcon;

  @NonNull
  public final TextView quotaName;

  @NonNull
  public final TextView quotaUnit;

  /**
   * Assigns the fields directly and performs no lookups or null checks.
   */
  public GongwenHomeMyVipQuotaItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView quotaData, @NonNull ImageView quotaDecorate, @NonNull ImageView quotaIcon,
      @NonNull TextView quotaName, @NonNull TextView quotaUnit) {
    this.rootView = rootView;
    this.quotaData = quotaData;
    this.quotaDecorate = quotaDecorate;
    this.quotaIcon = quotaIcon;
    this.quotaName = quotaName;
    this.quotaUnit = quotaUnit;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyVipQuotaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyVipQuotaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_my_vip_quota_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyVipQuotaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // quota_data is checked first and quota_unit last, so only the earliest missing id in that
      // order is reported.
      id = ViewIds3.quota_data;
      TextView quotaData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaData == null) {
        break missingId;
      }

      id = ViewIds3.quota_decorate;
      ImageView quotaDecorate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quotaDecorate == null) {
        break missingId;
      }

      id = ViewIds3.quota_icon;
      ImageView quotaIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quotaIcon == null) {
        break missingId;
      }

      id = ViewIds3.quota_name;
      TextView quotaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaName == null) {
        break missingId;
      }

      id = ViewIds3.quota_unit;
      TextView quotaUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaUnit == null) {
        break missingId;
      }

      return new GongwenHomeMyVipQuotaItemBinding((ShadowConstraintLayout) rootView, quotaData,
          quotaDecorate, quotaIcon, quotaName, quotaUnit);
    }
    // For example, if quota_icon and quota_unit are both missing, the break happens at quota_icon
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
