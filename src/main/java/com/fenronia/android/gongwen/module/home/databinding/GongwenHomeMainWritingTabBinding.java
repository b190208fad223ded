/*
 * Binds a writing tab: a FrameLayout root holding an arrow ImageView and a ShadowButton for the
 * tab content. inflate creates the views from the layout resource. bind finds viewArrow and then
 * viewTabContent by ID, and returns the binding only if both exist.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewIds3;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenHomeMainWritingTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ShadowButton tabContent;

  public GongwenHomeMainWritingTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrow, @NonNull ShadowButton tabContent) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainWritingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainWritingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and false, as the one-argument overload passes, the root comes back
    // detached from any view tree.
    View root = inflater.inflate(R.layout.gongwen_home_main_writing_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainWritingTabBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups break to the shared error path below, where id names the first view not found.
    // For example, it names viewTabContent when only the arrow exists.
    missingId: {
      id = ViewIds3.viewArrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds3.viewTabContent;
      ShadowButton tabContent = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      return new GongwenHomeMainWritingTabBinding((FrameLayout) rootView, arrow, tabContent);
    }
    // The resource name for the message is read from the root's own resources, so it reflects that
    // view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
