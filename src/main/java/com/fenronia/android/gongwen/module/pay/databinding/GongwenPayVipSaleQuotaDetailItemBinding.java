/*
 * Binds one quota entry row, a LinearLayout that holds an icon and three text views for the name,
 * value and unit. inflate creates the row and passes it to bind. bind looks up the four children
 * in a fixed order and, at the first one missing, throws a NullPointerException naming that id.
 * The binding only exposes the views and sets no data on them.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * R.layout.gongwen_pay_vip_sale_quota_detail_item
 */
public final class GongwenPayVipSaleQuotaDetailItemBinding implements ViewBinding {
  /**
   * The row view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView quotaIcon;

  @NonNull
  public final TextView quotaName;

  @NonNull
  public final TextView quotaUnit;

  @NonNull
  public final TextView quotaValue;

  public GongwenPayVipSaleQuotaDetailItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView quotaIcon, @NonNull TextView quotaName, @NonNull TextView quotaUnit,
      @NonNull TextView quotaValue) {
    this.root = root;
    this.quotaIcon = quotaIcon;
    this.quotaName = quotaName;
    this.quotaUnit = quotaUnit;
    this.quotaValue = quotaValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GongwenPayVipSaleQuotaDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayVipSaleQuotaDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.gongwen_pay_vip_sale_quota_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayVipSaleQuotaDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id it searched for, and the code
    // falls through to the throw.
    missingId: {
      id = IdConstants.quota_icon;
      ImageView quotaIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (quotaIcon == null) {
        break missingId;
      }

      id = IdConstants.quota_name;
      TextView quotaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaName == null) {
        break missingId;
      }

      id = IdConstants.quota_unit;
      TextView quotaUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaUnit == null) {
        break missingId;
      }

      id = IdConstants.quota_value;
      TextView quotaValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotaValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new GongwenPayVipSaleQuotaDetailItemBinding((LinearLayout) rootView, quotaIcon,
          quotaName, quotaUnit, quotaValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
