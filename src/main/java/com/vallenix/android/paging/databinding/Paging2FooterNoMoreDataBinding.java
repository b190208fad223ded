/*
 * Binds the paging2_footer_no_more_data layout, whose root is a lone TextView referenced by both
 * rootView and text. Inflation, with optional attachment to a parent, leads into bind. bind
 * rejects a null view and casts the root without searching for children.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.R;

public final class Paging2FooterNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public Paging2FooterNoMoreDataBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Paging2FooterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Paging2FooterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Adding to it happens below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.paging2_footer_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Paging2FooterNoMoreDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the text view; a root of any other type makes
    // this cast throw ClassCastException.
    TextView text = (TextView) rootView;

    return new Paging2FooterNoMoreDataBinding((TextView) rootView, text);
  }
}
