/*
 * Wraps the load_progress layout, whose root view is itself the ProgressBar, so both fields point
 * at the same object. Inflation always ends in bind, which skips any child lookup and simply casts
 * the root.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.R;

public final class LoadProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  public LoadProgressBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching, when requested, is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.load_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadProgressBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming the parameter, rather than failing later in
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done here: the root must be a ProgressBar, otherwise this cast throws
    // ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new LoadProgressBinding((ProgressBar) rootView, progressBar);
  }
}
