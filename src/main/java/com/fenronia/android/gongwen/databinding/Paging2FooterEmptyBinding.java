/*
 * Binds the paging2_footer_empty layout, which is a single TextView and has no children to search.
 * inflate hands the inflated view to bind, and bind casts it once and stores the same object in
 * both fields.
 */
package com.fenronia.android.gongwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenronia.android.gongwen.R;

import androidx.viewbinding.ViewBinding;

public final class Paging2FooterEmptyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryText;

  /**
   * bind passes one TextView for both arguments, so rootView and primaryText refer to the same
   * view. Changing text or visibility through either field changes that one view.
   */
  public Paging2FooterEmptyBinding(@NonNull TextView rootView, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Paging2FooterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Paging2FooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root without attaching it. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.paging2_footer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Paging2FooterEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view
    TextView primaryText = (TextView) rootView;

    // Passing primaryText twice keeps getRoot and primaryText pointing at one view.
    return new Paging2FooterEmptyBinding(primaryText, primaryText);
  }
}
