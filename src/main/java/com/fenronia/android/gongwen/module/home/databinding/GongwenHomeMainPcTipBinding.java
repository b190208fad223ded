/*
 * Binds the PC tip card, a ShadowLinearLayout with a button and a text label.
 * GongwenHomeMainFragmentBinding.bind calls this class's bind on the included pc_tip view, so a
 * missing child here also makes the whole fragment binding fail.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainPcTipBinding implements ViewBinding {
  @NonNull
  public final ShadowLinearLayout rootView;

  /**
   * Filled from the view with id domain; tipTitle below is filled from pc_tip_desc. The field
   * names do not match these ids.
   */
  @NonNull
  public final ShadowButton tipContent;

  @NonNull
  public final TextView tipTitle;

  public GongwenHomeMainPcTipBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull ShadowButton tipContent, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.tipContent = tipContent;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainPcTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainPcTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_main_pc_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainPcTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before pc_tip_desc, so when both are missing the error names domain.
      id = ViewIds3.domain;
      ShadowButton b = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds3.pc_tip_desc;
      TextView c = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The cast requires the root to be a ShadowLinearLayout, as the included tag resolves it in
      // the fragment layout.
      return new GongwenHomeMainPcTipBinding((ShadowLinearLayout) rootView, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
