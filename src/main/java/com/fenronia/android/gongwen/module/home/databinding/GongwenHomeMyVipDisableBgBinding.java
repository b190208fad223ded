/*
 * Binds a layout whose only exposed view is its root, a ShadowFrameLayout. bind therefore does no
 * child lookups and simply casts and wraps the given view.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;

public final class GongwenHomeMyVipDisableBgBinding implements ViewBinding {
  @NonNull
  public final ShadowFrameLayout rootView;

  public GongwenHomeMyVipDisableBgBinding(@NonNull ShadowFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyVipDisableBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyVipDisableBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. Adding it to the parent
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.gongwen_home_my_vip_disable_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyVipDisableBgBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check is needed. A null root
    // fails here with the message rootView instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GongwenHomeMyVipDisableBgBinding((ShadowFrameLayout) rootView);
  }
}
