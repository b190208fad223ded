/*
 * Binds the gift-key success dialog layout to an object holding its root and two required child
 * views. inflate creates the layout and passes its root to bind, which looks up both views by id.
 * If either is absent, bind throws a NullPointerException naming the first one.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMyGiftKeySuccessDialogBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout must have a FrameLayout at its top.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowButton know;

  @NonNull
  public final TextView validTime;

  public GongwenHomeMyGiftKeySuccessDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowButton know, @NonNull TextView validTime) {
    this.rootView = rootView;
    this.know = know;
    this.validTime = validTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyGiftKeySuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyGiftKeySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent.
    // Attaching, when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.gongwen_home_my_gift_key_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyGiftKeySuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds3.know;
      ShadowButton know = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = ViewIds3.valid_time;
      TextView validTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      return new GongwenHomeMyGiftKeySuccessDialogBinding((FrameLayout) rootView, know, validTime);
    }
    // Reached only through a break. If know is missing, id still holds ViewIds3.know and
    // valid_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
