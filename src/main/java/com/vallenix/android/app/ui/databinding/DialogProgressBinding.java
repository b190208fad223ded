/*
 * Gives typed access to the views of the dialog_progress layout through final fields, so callers
 * do not repeat id lookups. The inflate overloads build the layout and hand its root to bind, or a
 * caller can call bind on a root it already holds. bind looks up each required child by id in a
 * fixed order and either builds the object or throws with the resource name of the first id it
 * could not find.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import com.vallenix.android.app.ui.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView animView;

  @NonNull
  public final View backgroundView;

  /**
   * Same object as rootView: bind fills it with the root cast to ConstraintLayout, not with a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageView;

  public DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animView,
      @NonNull View backgroundView, @NonNull ConstraintLayout container,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.animView = animView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup fails and control breaks out of the block,
    // the exception message names exactly that view.
    int id;
    missingId: {
      id = ViewIds.anim_view;
      ImageView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = ViewIds.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root itself serves as container, so this cast throws ClassCastException for a
      // non-ConstraintLayout root before message_view is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new DialogProgressBinding((ConstraintLayout) rootView, animView, backgroundView,
          container, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
