/*
 * Gives typed access to the views of the expandable_cardview_view layout through final fields. The
 * inflate overloads create the layout and pass its root to bind, and bind can also be called on an
 * existing root. bind resolves six children by id in a fixed order and stops at the first one
 * absent. It then throws a NullPointerException that carries that id's resource name, so a layout
 * change that drops or renames any of these ids fails at bind time rather than later.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import com.vallenix.android.app.ui.R;

public final class ExpandableCardviewViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView collapseView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout expandableTitleCustom;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleView;

  public ExpandableCardviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView collapseView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout expandableTitleCustom,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.collapseView = collapseView;
    this.contentContainer = contentContainer;
    this.expandableTitleCustom = expandableTitleCustom;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCardviewViewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup: if arrow_view and collapse_view are found but content_container
    // is not, id still holds ViewIds.content_container when the break lands, and the message names
    // that view.
    int id;
    missingId: {
      id = ViewIds.arrow_view;
      // The result is assigned to a typed local, so a child of a different class with this id
      // raises ClassCastException here instead of the missing-id message.
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = ViewIds.collapse_view;
      TextView collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.expandable_cardview_title_custom;
      LinearLayout expandableTitleCustom = ViewBindings.findChildViewById(rootView, id);
      if (expandableTitleCustom == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // gives ClassCastException, never a missing-id message.
      return new ExpandableCardviewViewBinding((LinearLayout) rootView, arrowView, collapseView,
          contentContainer, expandableTitleCustom, titleContainer, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent while attaching stays under
    // the flag below; bind then always runs on the new root.
    View root = inflater.inflate(R.layout.expandable_cardview_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
