/*
 * Binds a FrameLayout whose single required child is a RecyclerView found under viewWriting, and
 * exposes both as final fields.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainLayoutMenuChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView viewWriting;

  public GongwenHomeMainLayoutMenuChildBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView viewWriting) {
    this.rootView = rootView;
    this.viewWriting = viewWriting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainLayoutMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainLayoutMenuChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own: the parent only supplies layout params, and addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.gongwen_home_main_layout_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainLayoutMenuChildBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block. The null check throws at once, naming
    // viewWriting, and a root that is not a FrameLayout fails in the cast afterwards.
    int id = ViewIds3.viewWriting;
    RecyclerView b = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (b == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GongwenHomeMainLayoutMenuChildBinding((FrameLayout) rootView, b);
  }
}
