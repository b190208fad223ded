/*
 * Binds a template list item: a FrameLayout root holding one ImageView, found under viewImg.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

/**
 * Both fields are set once and never null. The item's only child reference is image, so all other
 * content must go through the root.
 */
public final class GongwenHomeMainTemplateItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public GongwenHomeMainTemplateItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_main_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainTemplateItemBinding bind(@NonNull View rootView) {
    // A single lookup, so the failure is thrown inline, and the message always names viewImg
    // because it is the only id checked.
    int id = ViewIds3.viewImg;
    ImageView b = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (b == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after the image is found, so a root of another class
    // throws ClassCastException here.
    return new GongwenHomeMainTemplateItemBinding((FrameLayout) rootView, b);
  }
}
