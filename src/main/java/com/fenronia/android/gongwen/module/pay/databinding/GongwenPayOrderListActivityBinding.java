/*
 * Binds the order list screen: a FrameLayout root holding a RecyclerView of orders and a
 * PullDownRefreshLayout. inflate produces the tree detached, can attach it, and then calls bind.
 * bind resolves order_list_view first and then the refresh container, and returns the holder only
 * if both are present. A missing child ends in a NullPointerException that carries its resource
 * name, so callers never receive a holder with null fields.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenPayOrderListActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved first in bind, so if both this list and the refresh container are absent, the error
   * names order_list_view.
   */
  @NonNull
  public final RecyclerView orderListView;

  @NonNull
  public final PullDownRefreshLayout pullRefreshContainer;

  public GongwenPayOrderListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView orderListView,
      @NonNull PullDownRefreshLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.orderListView = orderListView;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenPayOrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayOrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_pay_order_list_activity, parent, false);
    // parent must be non-null here, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayOrderListActivityBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = IdConstants.order_list_view;
      RecyclerView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = IdConstants.pull_refresh_container;
      PullDownRefreshLayout pullRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, which matches the type of the
      // rootView field.
      return new GongwenPayOrderListActivityBinding((FrameLayout) rootView, orderListView,
          pullRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
