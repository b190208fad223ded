/*
 * Binds the PC tip dialog layout: a FrameLayout holding a title, a url button with a ShadowView
 * background and title text, and cancel and copy buttons. bind fetches the six children in the
 * order cancel, copy, title, url, url_bg, url_title and stops at the first missing one. inflate
 * builds the tree and then calls bind.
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
import com.vallenix.android.ui.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainPcTipDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * cancel, copy and url are all ShadowButton, so the compiler cannot catch them being passed in
   * the wrong constructor slots. bind keeps them as b, c and e in that order.
   */
  @NonNull
  public final ShadowButton cancel;

  @NonNull
  public final ShadowButton copy;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShadowButton url;

  @NonNull
  public final ShadowView urlBg;

  @NonNull
  public final TextView urlTitle;

  /**
   * Takes the children in the same order bind looks them up, and stores them without any null
   * check of its own.
   */
  public GongwenHomeMainPcTipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowButton cancel, @NonNull ShadowButton copy, @NonNull TextView title, @NonNull ShadowButton url,
      @NonNull ShadowView urlBg, @NonNull TextView urlTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copy = copy;
    this.title = title;
    this.url = url;
    this.urlBg = urlBg;
    this.urlTitle = urlTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainPcTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainPcTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_main_pc_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainPcTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check leaves this block with id still set to the lookup that failed. For
    // example, a layout missing only url_bg passes four lookups and then reports url_bg.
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

      // Seven arguments: the root cast to FrameLayout, then the six children. The cast runs only
      // after every lookup has succeeded.
      return new GongwenHomeMainPcTipDialogBinding((FrameLayout) rootView, b, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
