package com.fenronia.android.gongwen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.common.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class GongwenTitleBarBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final View barDivider;

  @NonNull
  public final TextView barTitle;

  public GongwenTitleBarBinding(@NonNull View root, @NonNull ImageView barBack,
      @NonNull View barDivider, @NonNull TextView barTitle) {
    this.root = root;
    this.barBack = barBack;
    this.barDivider = barDivider;
    this.barTitle = barTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GongwenTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gongwen_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static GongwenTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bar_back;
      ImageView barBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barBack == null) {
        break missingId;
      }

      id = ViewIds.bar_divider;
      View barDivider = ViewBindings.findChildViewById(rootView, id);
      if (barDivider == null) {
        break missingId;
      }

      id = ViewIds.bar_title;
      TextView barTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barTitle == null) {
        break missingId;
      }

      return new GongwenTitleBarBinding(rootView, barBack, barDivider, barTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
