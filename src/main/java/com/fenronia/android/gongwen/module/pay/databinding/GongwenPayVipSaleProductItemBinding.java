/*
 * Holds direct references to the thirteen views of the sale product item layout, so callers can
 * set prices, titles and backgrounds without repeated lookups. An instance comes from inflate,
 * which builds the layout and passes the new root to bind, or from bind on a view that is already
 * inflated. bind looks up the twelve child ids in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. The constructor runs only when every
 * child is found, and the root must be a ConstraintLayout because bind casts it.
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

import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * R.layout.gongwen_pay_vip_sale_product_item
 */
public final class GongwenPayVipSaleProductItemBinding implements ViewBinding {
  /**
   * The view that bind was given, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShadowView bgUnselect1;

  @NonNull
  public final ShadowView bgUnselect2;

  @NonNull
  public final ShadowView discountBgLeft;

  @NonNull
  public final ShadowView discountBgRight;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView feeUnit;

  @NonNull
  public final TextView originFee;

  /**
   * Typed as plain View because bind does not cast it, so any view class under this id is
   * accepted.
   */
  @NonNull
  public final View originFeeDeleteLine;

  @NonNull
  public final ShadowView productBg;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ImageView topLabel;

  /**
   * Stores each argument without checks; bind is the path that guarantees none of them is null.
   */
  public GongwenPayVipSaleProductItemBinding(@NonNull ConstraintLayout root,
      @NonNull ShadowView bgUnselect1, @NonNull ShadowView bgUnselect2,
      @NonNull ShadowView discountBgLeft, @NonNull ShadowView discountBgRight,
      @NonNull TextView discountDesc, @NonNull TextView fee, @NonNull TextView feeUnit,
      @NonNull TextView originFee, @NonNull View originFeeDeleteLine,
      @NonNull ShadowView productBg, @NonNull TextView productTitle, @NonNull ImageView topLabel) {
    this.root = root;
    this.bgUnselect1 = bgUnselect1;
    this.bgUnselect2 = bgUnselect2;
    this.discountBgLeft = discountBgLeft;
    this.discountBgRight = discountBgRight;
    this.discountDesc = discountDesc;
    this.fee = fee;
    this.feeUnit = feeUnit;
    this.originFee = originFee;
    this.originFeeDeleteLine = originFeeDeleteLine;
    this.productBg = productBg;
    this.productTitle = productTitle;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GongwenPayVipSaleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayVipSaleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root rather than the parent;
    // attaching is done afterwards by addView. parent is still passed so the root gets layout
    // params generated from it. When attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.gongwen_pay_vip_sale_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayVipSaleProductItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block and falls through to the throw below; the return inside is
    // reached only if all twelve lookups succeed.
    missingId: {
      id = IdConstants.bg_unselect_1;
      // findChildViewById searches the descendants of rootView; if the view under this id is not a
      // ShadowView, the cast throws ClassCastException.
      ShadowView bgUnselect1 = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (bgUnselect1 == null) {
        break missingId;
      }

      id = IdConstants.bg_unselect_2;
      ShadowView bgUnselect2 = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (bgUnselect2 == null) {
        break missingId;
      }

      id = IdConstants.discount_bg_left;
      ShadowView discountBgLeft = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (discountBgLeft == null) {
        break missingId;
      }

      id = IdConstants.discount_bg_right;
      ShadowView discountBgRight = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (discountBgRight == null) {
        break missingId;
      }

      id = IdConstants.discount_desc;
      TextView discountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = IdConstants.fee;
      TextView fee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = IdConstants.fee_unit;
      TextView feeUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeUnit == null) {
        break missingId;
      }

      id = IdConstants.origin_fee;
      TextView originFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originFee == null) {
        break missingId;
      }

      id = IdConstants.origin_fee_delete_line;
      View originFeeDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (originFeeDeleteLine == null) {
        break missingId;
      }

      id = IdConstants.product_bg;
      ShadowView productBg = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (productBg == null) {
        break missingId;
      }

      id = IdConstants.product_title;
      TextView productTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = IdConstants.top_label;
      ImageView topLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children are found, so a root of
      // another type throws ClassCastException here rather than earlier.
      return new GongwenPayVipSaleProductItemBinding((ConstraintLayout) rootView, bgUnselect1,
          bgUnselect2, discountBgLeft, discountBgRight, discountDesc, fee, feeUnit, originFee,
          originFeeDeleteLine, productBg, productTitle, topLabel);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
