/*
 * Binds one data number item: a FrameLayout root holding two TextViews, title and value. inflate
 * creates the item view and hands its root to bind, which can also be called directly on an
 * existing item. bind checks title before value, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainDataNumItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public GongwenHomeMainDataNumItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainDataNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainDataNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item's own FrameLayout rather than parent; parent is
    // still passed so the item gets layout params that fit it.
    View root = inflater.inflate(R.layout.gongwen_home_main_data_num_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainDataNumItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared throw below, which uses the id set just before that
    // lookup.
    missingId: {
      // The field named title is looked up under ViewIds3.num_title, and value under
      // ViewIds3.num_value, so field names and ids differ here.
      id = ViewIds3.num_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds3.num_value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with a
      // ClassCastException.
      return new GongwenHomeMainDataNumItemBinding((FrameLayout) rootView, title, value);
    }
    // If only the value view is missing, id is ViewIds3.num_value and that resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
