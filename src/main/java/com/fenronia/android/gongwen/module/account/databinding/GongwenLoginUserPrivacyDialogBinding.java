package com.fenronia.android.gongwen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ItemBinding;
import unnamed.LayoutIds2;
import unnamed.ViewFinder;
import unnamed.ViewIds2;

public final class GongwenLoginUserPrivacyDialogBinding implements ItemBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowButton agree;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShadowButton disagree;

  public GongwenLoginUserPrivacyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowButton agree, @NonNull TextView desc, @NonNull ShadowButton disagree) {
    this.rootView = rootView;
    this.agree = agree;
    this.desc = desc;
    this.disagree = disagree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.gongwen_login_user_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenLoginUserPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds2.agree;
      ShadowButton agree = (ShadowButton) ViewFinder.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = ViewIds2.desc;
      TextView desc = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds2.disagree;
      ShadowButton disagree = (ShadowButton) ViewFinder.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      return new GongwenLoginUserPrivacyDialogBinding((FrameLayout) rootView, agree, desc,
          disagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
