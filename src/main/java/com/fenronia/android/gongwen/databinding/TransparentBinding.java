/*
 * Binds the transparent layout, a bare FrameLayout root with no child views. Inflating and binding
 * reduce to one inflate call and one cast in bind.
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

public final class TransparentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public TransparentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only this code attaches the view, and only when asked. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The explicit null check above covers callers that ignore @NonNull. This cast fails if the
    // root is a different view type.
    return new TransparentBinding((FrameLayout) rootView);
  }
}
