/*
 * Binds the floating banner layout: a ConstraintLayout root, a ShadowImageView for the banner and
 * an ImageView used as the close control. inflate creates the layout and passes its root to bind.
 * bind looks up the banner image first and then the close image, and throws a NullPointerException
 * naming the first of the two that is missing. Callers reach the views through the final fields or
 * through getRoot.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowImageView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeLayoutFloatBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowImageView bannerImg;

  @NonNull
  public final ImageView floatBannerClose;

  public GongwenHomeLayoutFloatBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowImageView bannerImg, @NonNull ImageView floatBannerClose) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.floatBannerClose = floatBannerClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeLayoutFloatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeLayoutFloatBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the banner layout's own root view, not parent,
    // while parent still provides layout params; addView then requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gongwen_home_layout_float_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeLayoutFloatBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order inside this labeled block, and any missing view breaks straight to the
    // throw with id set to the view that was absent.
    missingId: {
      id = ViewIds3.viewBannerImg;
      // The result is cast to ShadowImageView, so a view with this id of another type fails with a
      // ClassCastException rather than the missing-view exception.
      ShadowImageView bannerImg = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = ViewIds3.viewFloatBannerClose;
      ImageView floatBannerClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatBannerClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; this only succeeds on the layout's own root type.
      return new GongwenHomeLayoutFloatBannerBinding((ConstraintLayout) rootView, bannerImg,
          floatBannerClose);
    }
    // For example, if the banner image is present but the close image is not, id still equals
    // ViewIds3.viewFloatBannerClose and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
