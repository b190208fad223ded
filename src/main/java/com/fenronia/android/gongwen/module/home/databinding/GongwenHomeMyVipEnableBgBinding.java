/*
 * Binds a layout with a FrameLayout root and no named child views; bind only checks the view for
 * null and wraps it.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;

public final class GongwenHomeMyVipEnableBgBinding implements ViewBinding {
  /**
   * The whole layout, returned by getRoot. The cast in bind makes any root that is not a
   * FrameLayout fail with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  public GongwenHomeMyVipEnableBgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyVipEnableBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyVipEnableBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_my_vip_enable_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyVipEnableBgBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time. This check turns a null into a
    // NullPointerException naming rootView, rather than a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GongwenHomeMyVipEnableBgBinding((FrameLayout) rootView);
  }
}
