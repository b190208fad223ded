/*
 * Binds the pay button advert banner layout. inflate builds the view tree from the layout resource
 * and then passes it to bind. bind looks up the background image, the countdown text and the left
 * and right images under the root, then wraps them with the root in a holder whose fields are
 * final. An inflated tree and an existing view are checked in the same way. If any child is
 * missing, bind throws a NullPointerException that names the child's resource rather than leaving
 * a field null.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenPayButtonAdvertBannerBinding implements ViewBinding {
  /**
   * Root of the banner. bind casts the given view to this type, so a root of any other class fails
   * with ClassCastException.
   */
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  public GongwenPayButtonAdvertBannerBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull TextView countdown, @NonNull ImageView leftImg,
      @NonNull ImageView rightImg) {
    this.rootView = rootView;
    this.bg = bg;
    this.countdown = countdown;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenPayButtonAdvertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayButtonAdvertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. Because addView is called on parent directly, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gongwen_pay_button_advert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayButtonAdvertBannerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = IdConstants.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first absent child and leave id set to that child, so later children
      // are not searched.
      if (bg == null) {
        break missingId;
      }

      id = IdConstants.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = IdConstants.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = IdConstants.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      return new GongwenPayButtonAdvertBannerBinding((ShadowConstraintLayout) rootView, bg,
          countdown, leftImg, rightImg);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
