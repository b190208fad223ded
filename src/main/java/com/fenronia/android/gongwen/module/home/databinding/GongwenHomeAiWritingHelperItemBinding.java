/*
 * Binds one item of the AI writing helper list: a FrameLayout root holding a TextView for content
 * and an ImageView. The inflate overloads inflate the item layout and pass its root to bind, or
 * bind is called directly on an existing item view. bind checks content before img and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeAiWritingHelperItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  public GongwenHomeAiWritingHelperItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull ImageView img) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeAiWritingHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeAiWritingHelperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the item's own FrameLayout rather than
    // parent; parent is still passed for layout params, and attaching is done separately only when
    // requested.
    View root = inflater.inflate(R.layout.gongwen_home_ai_writing_helper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeAiWritingHelperItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below, which reads id to report which view was
    // missing.
    missingId: {
      id = ViewIds3.viewContent;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds3.viewImg;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The constructor receives the root cast to FrameLayout, so an item layout whose root is of
      // another type raises a ClassCastException here.
      return new GongwenHomeAiWritingHelperItemBinding((FrameLayout) rootView, content, img);
    }
    // Only reached through a break, so id always holds the lookup that returned null; if both
    // views are missing, the message names the content id, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
