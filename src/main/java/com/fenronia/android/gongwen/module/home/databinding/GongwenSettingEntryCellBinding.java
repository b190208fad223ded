/*
 * Gives typed access to a setting row's divider, name text, right arrow and right text. Unlike a
 * standalone binding, inflate adds the row layout's views directly into a caller-supplied parent.
 * It then binds that parent, so the parent itself becomes the root. bind stops at the first ID it
 * cannot find and throws a NullPointerException naming it.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenSettingEntryCellBinding implements ViewBinding {
  /**
   * Typed as View because bind accepts whatever container it is given, and it applies no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView rightText;

  public GongwenSettingEntryCellBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull TextView name, @NonNull ImageView rightArrow, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.name = name;
    this.rightArrow = rightArrow;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenSettingEntryCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message "parent", before any
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root and no attach flag, inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.gongwen_setting_entry_cell, parent);
    // The parent, not the inflated view, is bound, so the four lookups search the parent's
    // children; it must therefore hold these IDs once inflation is done.
    return bind(parent);
  }

  @NonNull
  public static GongwenSettingEntryCellBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id set to that view's ID, for the message built
    // below.
    missingId: {
      id = ViewIds3.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds3.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds3.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = ViewIds3.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // No cast is applied, so any View root that holds all four IDs yields a binding.
      return new GongwenSettingEntryCellBinding(rootView, bottomDivider, name, rightArrow, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
