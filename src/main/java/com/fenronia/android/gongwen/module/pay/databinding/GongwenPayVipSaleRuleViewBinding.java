/*
 * Binds a layout whose children are not referenced by id, so the binding holds only its
 * FrameLayout root. inflate creates the view and passes it to bind, which rejects a null and casts
 * the view.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;

/**
 * R.layout.gongwen_pay_vip_sale_rule_view
 */
public final class GongwenPayVipSaleRuleViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public GongwenPayVipSaleRuleViewBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GongwenPayVipSaleRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayVipSaleRuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and it is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.gongwen_pay_vip_sale_rule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayVipSaleRuleViewBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a message naming it. Any non-null view that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GongwenPayVipSaleRuleViewBinding((FrameLayout) rootView);
  }
}
