package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainPcTipDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final ShadowButton b;

  @NonNull
  public final ShadowButton c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ShadowButton e;

  @NonNull
  public final ShadowView f;

  @NonNull
  public final TextView g;

  public GongwenHomeMainPcTipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowButton b, @NonNull ShadowButton c, @NonNull TextView d, @NonNull ShadowButton e,
      @NonNull ShadowView f, @NonNull TextView g) {
    this.a = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return a;
  }

  @NonNull
  public static GongwenHomeMainPcTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainPcTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.gongwen_home_main_pc_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainPcTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.cancel;
      ShadowButton b = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds3.copy;
      ShadowButton c = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds3.title;
      TextView d = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds3.url;
      ShadowButton e = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = ViewIds3.url_bg;
      ShadowView f = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = ViewIds3.url_title;
      TextView g = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new GongwenHomeMainPcTipDialogBinding((FrameLayout) rootView, b, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
