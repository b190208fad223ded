/*
 * Wraps the template-modular layout in a ViewBinding. The layout's root is itself a RecyclerView,
 * so callers get that list through one typed field. Both inflate overloads end in bind, which only
 * checks for null and casts, because this layout has no child views with IDs to look up.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;

public final class GongwenHomeMainTemplateModularLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public GongwenHomeMainTemplateModularLayoutBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainTemplateModularLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainTemplateModularLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.gongwen_home_main_template_modular_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainTemplateModularLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GongwenHomeMainTemplateModularLayoutBinding((RecyclerView) rootView);
  }
}
