/*
 * Binds a dialog layout to an object with a typed final field for its root and for each of five
 * required child views. Both inflate overloads end in bind, which resolves the views by id one at
 * a time in field order. If all five are found, the constructor fills the fields. The first view
 * not found stops the lookup, and its resource name is reported in a NullPointerException.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowImageView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMyKefuQrCodeDialogBinding implements ViewBinding {
  /**
   * The root of the layout; the cast in bind requires it to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShadowButton copyWechatCode;

  @NonNull
  public final ShadowImageView qrCode;

  @NonNull
  public final ShadowButton saveImage;

  @NonNull
  public final TextView tip;

  /**
   * Plain field assignment with no checks, so objects built here directly skip the lookups that
   * bind performs.
   */
  public GongwenHomeMyKefuQrCodeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull ShadowButton copyWechatCode,
      @NonNull ShadowImageView qrCode, @NonNull ShadowButton saveImage, @NonNull TextView tip) {
    this.rootView = rootView;
    this.close = close;
    this.copyWechatCode = copyWechatCode;
    this.qrCode = qrCode;
    this.saveImage = saveImage;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyKefuQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root later if it is needed in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyKefuQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_my_kefu_qr_code_dialog, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyKefuQrCodeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds3.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds3.copy_wechat_code;
      ShadowButton copyWechatCode = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (copyWechatCode == null) {
        break missingId;
      }

      id = ViewIds3.qr_code;
      // The cast assumes the view with this id is a ShadowImageView. A view of another type found
      // here throws ClassCastException rather than the missing-view error.
      ShadowImageView qrCode = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = ViewIds3.save_image;
      ShadowButton saveImage = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = ViewIds3.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new GongwenHomeMyKefuQrCodeDialogBinding((FrameLayout) rootView, close, copyWechatCode,
          qrCode, saveImage, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
