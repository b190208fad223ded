/*
 * Holds typed references to the views of the load_list_view layout: a FrameLayout root containing
 * a hint TextView, a RecyclerView and a PtrFrameLayout pull-to-refresh container. Both inflate
 * overloads funnel into bind, which looks up each child by ID and builds the binding only when all
 * three are found. Callers can either inflate fresh views or bind a hierarchy that is already
 * inflated. In both cases the root must be a FrameLayout, or the final cast fails.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.R;
import androidx.viewbinding.ViewBindings;

public final class LoadListViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  public LoadListViewBinding(@NonNull FrameLayout rootView, @NonNull TextView hint,
      @NonNull RecyclerView listView, @NonNull PtrFrameLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.hint = hint;
    this.listView = listView;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. The add happens on the next line only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.load_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadListViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so breaking out of this block reports the
    // first view that was absent. For example, if hint is found but list_view is not, the message
    // names list_view and pull_refresh_container is never searched.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_container;
      PtrFrameLayout pullRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      return new LoadListViewBinding((FrameLayout) rootView, hint, listView, pullRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
