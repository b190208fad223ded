/*
 * Binds a caller-supplied root that must contain a child with the id title_bar_divider, keeping
 * both the root and that child. With only bind available, the root always comes from the caller.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class TitleBarDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  public TitleBarDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so a failure message can name only title_bar_divider.
      id = ViewIds.title_bar_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any view type is accepted.
      return new TitleBarDividerBinding(rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
