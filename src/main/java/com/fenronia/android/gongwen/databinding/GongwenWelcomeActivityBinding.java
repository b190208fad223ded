/*
 * Wraps the gongwen_welcome_activity layout, whose root is a FrameLayout with no child views to
 * look up. Both inflate overloads end in bind, and bind is where the binding is built.
 */
package com.fenronia.android.gongwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenronia.android.gongwen.R;

import androidx.viewbinding.ViewBinding;

public final class GongwenWelcomeActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public GongwenWelcomeActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but it is not
    // attached yet. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.gongwen_welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenWelcomeActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
    return new GongwenWelcomeActivityBinding((FrameLayout) rootView);
  }
}
