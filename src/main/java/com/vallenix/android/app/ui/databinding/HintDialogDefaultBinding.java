/*
 * Gives typed access to the views of the hint_dialog_default layout through final fields. Callers
 * inflate the layout through one of the inflate overloads, which pass the new root on to bind, or
 * call bind on a root they already have. bind finds four children by id, one after another, and
 * throws a NullPointerException naming the first id that is absent, so every field of a built
 * object is non-null.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import com.vallenix.android.app.ui.R;

public final class HintDialogDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView mainView;

  /**
   * Found by the id root_view; it is a child scroll view, distinct from the rootView field, which
   * holds the root passed to bind.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final LinearLayout wrapper;

  public HintDialogDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull TextView mainView,
      @NonNull NestedScrollView rootScrollView, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.mainView = mainView;
    this.rootScrollView = rootScrollView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintDialogDefaultBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; for example, if content and main are found but
    // root_view is not, the message names root_view.
    int id;
    missingId: {
      id = ViewIds.content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.main;
      TextView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = ViewIds.root_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = ViewIds.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed, so a root of
      // another type fails with ClassCastException.
      return new HintDialogDefaultBinding((ConstraintLayout) rootView, contentView, mainView,
          rootScrollView, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hint_dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
