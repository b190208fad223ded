package com.fenronia.android.gongwen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.common.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class GongwenAdvertActivityCountdownDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout countDown;

  @NonNull
  public final ImageView countDownBg;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ShadowButton hour;

  @NonNull
  public final ShadowButton minute;

  @NonNull
  public final ShadowButton second;

  public GongwenAdvertActivityCountdownDialogBinding(@NonNull FrameLayout root,
      @NonNull ImageView bg, @NonNull ImageView close,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout countDown,
      @NonNull ImageView countDownBg, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull ShadowButton hour, @NonNull ShadowButton minute, @NonNull ShadowButton second) {
    this.root = root;
    this.bg = bg;
    this.close = close;
    this.contentContainer = contentContainer;
    this.countDown = countDown;
    this.countDownBg = countDownBg;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GongwenAdvertActivityCountdownDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenAdvertActivityCountdownDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_advert_activity_countdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenAdvertActivityCountdownDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bg;
      ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = ViewIds.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ConstraintLayout contentContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.count_down;
      LinearLayout countDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = ViewIds.count_down_bg;
      ImageView countDownBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (countDownBg == null) {
        break missingId;
      }

      id = ViewIds.dot1;
      ImageView dot1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = ViewIds.dot2;
      ImageView dot2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = ViewIds.hour;
      ShadowButton hour = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = ViewIds.minute;
      ShadowButton minute = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = ViewIds.second;
      ShadowButton second = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      return new GongwenAdvertActivityCountdownDialogBinding((FrameLayout) rootView, bg, close,
          contentContainer, countDown, countDownBg, dot1, dot2, hour, minute, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
