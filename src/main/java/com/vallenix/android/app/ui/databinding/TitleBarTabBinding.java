/*
 * Gives typed access to the views of the title_bar_tab layout: a title, a tab strip and a
 * right-side image and text under a ConstraintLayout root. The inflate overloads build the layout
 * and pass its root to bind. bind looks up four children by id in order and throws a
 * NullPointerException naming the first absent one. It shares the right-side and title ids with
 * TitleBarDefaultBinding.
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

import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import com.vallenix.android.app.ui.R;

public final class TitleBarTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  public TitleBarTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rightImage,
      @NonNull TextView rightText, @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarTabBinding bind(@NonNull View rootView) {
    // Holds the current id; if the first three children exist but title_bar_title does not, the
    // message names title_bar_title.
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

      id = ViewIds.title_bar_tab_layout;
      // Assigned to the project's own TabLayout type, so a child with this id of another class
      // fails with ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up as
      // ClassCastException.
      return new TitleBarTabBinding((ConstraintLayout) rootView, rightImage, rightText, tabLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleBarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens under the flag below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.title_bar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
