/*
 * Binds a title bar with a back button that holds an image and a left-hand text, all found under a
 * root the caller supplies. There is no inflate method, so the caller passes a view it already
 * holds to bind. bind checks three children in order and throws a NullPointerException with the
 * resource name of the first id it cannot find.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class TitleBarBackViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView leftText;

  public TitleBarBackViewBinding(@NonNull View rootView, @NonNull FrameLayout backButton,
      @NonNull ImageView backImage, @NonNull TextView leftText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backImage = backImage;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBackViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure message names the view that was actually
    // missing.
    int id;
    missingId: {
      id = ViewIds.title_bar_back_btn;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.title_bar_back_img;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.title_bar_left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View works as the root as long as the three children are
      // found beneath it.
      return new TitleBarBackViewBinding(rootView, backButton, backImage, leftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
