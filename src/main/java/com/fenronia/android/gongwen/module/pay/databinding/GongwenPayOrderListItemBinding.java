/*
 * Binds one row of the order list: a ShadowConstraintLayout root with top and bottom ShadowView
 * dividers and TextViews for the product title, order and payment times, status, original fee,
 * paid fee and fee unit. inflate creates the row detached, can add it to a parent, and passes it
 * to bind. bind resolves all nine children one by one and returns a holder only when every lookup
 * succeeds. Otherwise it reports the first missing id in a NullPointerException. The holder's
 * fields are final, so the row's views are fixed once it is bound.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenPayOrderListItemBinding implements ViewBinding {
  @NonNull
  public final ShadowConstraintLayout rootView;

  /**
   * The two dividers are ShadowView rather than plain View, so their lookups are typed to that
   * class. A divider declared with another class would fail with ClassCastException when it is
   * assigned in bind.
   */
  @NonNull
  public final ShadowView bottomDivider;

  @NonNull
  public final TextView orderPayTime;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  /**
   * originFee, payFee and payFeeUnit are separate TextViews. This holder only exposes the views
   * and sets no text or amount itself.
   */
  @NonNull
  public final TextView originFee;

  @NonNull
  public final TextView payFee;

  @NonNull
  public final TextView payFeeUnit;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ShadowView topDivider;

  /**
   * Takes views that are already resolved, and bind is the normal caller. Views from a different
   * tree would give a holder whose fields do not belong to rootView.
   */
  public GongwenPayOrderListItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ShadowView bottomDivider, @NonNull TextView orderPayTime,
      @NonNull TextView orderStatus, @NonNull TextView orderTime, @NonNull TextView originFee,
      @NonNull TextView payFee, @NonNull TextView payFeeUnit, @NonNull TextView productTitle,
      @NonNull ShadowView topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.orderPayTime = orderPayTime;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.originFee = originFee;
    this.payFee = payFee;
    this.payFeeUnit = payFeeUnit;
    this.productTitle = productTitle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenPayOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing false here and calling addView afterwards
    // makes the inflater return the row itself rather than the parent.
    View root = inflater.inflate(R.layout.gongwen_pay_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayOrderListItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in id-name order from bottom_divider to top_divider. If order_time and
      // top_divider are both absent, the error names order_time, because the block ends at the
      // first break.
      id = IdConstants.bottom_divider;
      ShadowView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = IdConstants.order_pay_time;
      TextView orderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTime == null) {
        break missingId;
      }

      id = IdConstants.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = IdConstants.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = IdConstants.origin_fee;
      TextView originFee = ViewBindings.findChildViewById(rootView, id);
      if (originFee == null) {
        break missingId;
      }

      id = IdConstants.pay_fee;
      TextView payFee = ViewBindings.findChildViewById(rootView, id);
      if (payFee == null) {
        break missingId;
      }

      id = IdConstants.pay_fee_unit;
      TextView payFeeUnit = ViewBindings.findChildViewById(rootView, id);
      if (payFeeUnit == null) {
        break missingId;
      }

      id = IdConstants.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = IdConstants.top_divider;
      ShadowView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only once all nine lookups are non-null, which is what allows every field to be
      // declared NonNull.
      return new GongwenPayOrderListItemBinding((ShadowConstraintLayout) rootView, bottomDivider,
          orderPayTime, orderStatus, orderTime, originFee, payFee, payFeeUnit, productTitle,
          topDivider);
    }
    // id still holds the failed lookup's value here, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
