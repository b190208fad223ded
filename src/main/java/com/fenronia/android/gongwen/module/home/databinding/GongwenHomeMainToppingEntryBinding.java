/*
 * Binds the topping-entry layout: a ConstraintLayout root holding three ShadowImageView entries,
 * for left, right-bottom and right-top. inflate builds the view tree from the layout resource and
 * hands it to bind. bind looks up each child by ID from ViewIds3 in a fixed order. It either
 * returns a binding holding all of them or throws, naming the first ID that was not found.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.ViewIds3;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenHomeMainToppingEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowImageView entryLeft;

  @NonNull
  public final ShadowImageView entryRightBottom;

  @NonNull
  public final ShadowImageView entryRightTop;

  public GongwenHomeMainToppingEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowImageView entryLeft, @NonNull ShadowImageView entryRightBottom,
      @NonNull ShadowImageView entryRightTop) {
    this.rootView = rootView;
    this.entryLeft = entryLeft;
    this.entryRightBottom = entryRightBottom;
    this.entryRightTop = entryRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainToppingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainToppingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root; the view is attached solely
    // by the addView below.
    View root = inflater.inflate(R.layout.gongwen_home_main_topping_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainToppingEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id always holds the ID of
    // the lookup that failed: a missing entry_right_bottom leaves id set to
    // ViewIds3.entry_right_bottom, and the message names that resource.
    missingId: {
      id = ViewIds3.entry_left;
      ShadowImageView entryLeft = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (entryLeft == null) {
        break missingId;
      }

      id = ViewIds3.entry_right_bottom;
      ShadowImageView entryRightBottom = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (entryRightBottom == null) {
        break missingId;
      }

      id = ViewIds3.entry_right_top;
      ShadowImageView entryRightTop = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (entryRightTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new GongwenHomeMainToppingEntryBinding((ConstraintLayout) rootView, entryLeft,
          entryRightBottom, entryRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
