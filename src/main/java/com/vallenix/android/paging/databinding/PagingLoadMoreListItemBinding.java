/*
 * Binds the paging_load_more_list_item layout: a FrameLayout root holding a TextView (noMoreHint)
 * and a ProgressBar, found by the IDs paging_no_more_hint and paging_progress_bar. inflate builds
 * the view and defers to bind, which looks up both children in that order and throws naming the
 * first one absent. The binding only stores references; showing or hiding either child is left to
 * callers.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.R;
import androidx.viewbinding.ViewBindings;

public final class PagingLoadMoreListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView noMoreHint;

  @NonNull
  public final ProgressBar progressBar;

  public PagingLoadMoreListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noMoreHint, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.noMoreHint = noMoreHint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingLoadMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingLoadMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields layout params suited to that parent. The
    // explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.paging_load_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingLoadMoreListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one. So if neither child
    // exists, the message names paging_no_more_hint and the progress bar lookup is skipped.
    missingId: {
      id = R.id.paging_no_more_hint;
      TextView noMoreHint = ViewBindings.findChildViewById(rootView, id);
      if (noMoreHint == null) {
        break missingId;
      }

      id = R.id.paging_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a missing child is
      // reported before a wrong root type.
      return new PagingLoadMoreListItemBinding((FrameLayout) rootView, noMoreHint, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
