/*
 * Gives typed access to the views of the title_bar_default layout: a title, a subtitle and a
 * right-side image and text under a ConstraintLayout root. The inflate overloads create the layout
 * and pass its root to bind, which can also be called on an existing root. bind looks up four
 * children in a fixed order and throws a NullPointerException naming the first absent id. It uses
 * the same right-side and title ids as TitleBarTabBinding.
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

public final class TitleBarDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  /**
   * Same object as rootView; bind assigns the root cast to ConstraintLayout rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public TitleBarDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightImage, @NonNull TextView rightText,
      @NonNull ConstraintLayout container, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.container = container;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarDefaultBinding bind(@NonNull View rootView) {
    // Records each id before its lookup; if title_bar_right_img and title_bar_right_text exist but
    // title_bar_sub_title does not, the message names title_bar_sub_title.
    int id;
    missingId: {
      id = ViewIds.title_bar_right_img;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ViewIds.title_bar_right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the subtitle and title are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.title_bar_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title_bar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleBarDefaultBinding((ConstraintLayout) rootView, rightImage, rightText,
          container, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout params; attaching is left to the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.title_bar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
