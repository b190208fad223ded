/*
 * Binds one writing item: a LinearLayout row holding a menu image and a menu name text. Callers
 * either inflate it or pass an existing view to bind, which looks up menu_image and then menu_name
 * under the root. Every lookup must succeed before the binding is built; the first failure throws
 * with that view's resource name.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds3;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenHomeMainWritingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuName;

  public GongwenHomeMainWritingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuImage, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainWritingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainWritingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater uses parent only for layout
    // params. Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.gongwen_home_main_writing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainWritingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.menu_image;
      ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still names the view that was
      // not found.
      id = ViewIds3.menu_name;
      TextView menuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      return new GongwenHomeMainWritingItemBinding((LinearLayout) rootView, menuImage, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
