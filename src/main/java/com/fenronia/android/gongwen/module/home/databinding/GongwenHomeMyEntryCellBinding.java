/*
 * Binds the entry-cell layout onto a parent view that already exists rather than creating a
 * separate root. inflate attaches the inflated layout to the given parent, and bind then looks up
 * the divider, icon, name and right arrow under that parent. The binding's root is the parent
 * itself, which is why rootView is a plain View and bind needs no cast on it.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.ViewIds3;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenHomeMyEntryCellBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightArrow;

  public GongwenHomeMyEntryCellBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.name = name;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyEntryCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so this class has no detached
    // variant. That is why parent must not be null, as checked above.
    inflater.inflate(R.layout.gongwen_home_my_entry_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static GongwenHomeMyEntryCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.bottom_divider;
      // bottom_divider is kept as a plain View, so no cast can fail for it.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds3.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds3.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds3.right_arrow;
      ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // When bind is called from inflate, rootView here is the parent passed in, not a view
      // created from the layout.
      return new GongwenHomeMyEntryCellBinding(rootView, bottomDivider, icon, name, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
