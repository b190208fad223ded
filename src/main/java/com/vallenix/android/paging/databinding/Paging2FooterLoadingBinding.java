/*
 * Binds the paging2_footer_loading layout: a FrameLayout root holding one ImageView with ID
 * loading, exposed as loadingIcon. Both inflate overloads end in bind, which finds that child and
 * throws if it is absent. The root must be a FrameLayout for the final cast to succeed.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import unnamed.R;
import androidx.viewbinding.ViewBindings;

public final class Paging2FooterLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  public Paging2FooterLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loadingIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Paging2FooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Paging2FooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. Attaching is
    // a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.paging2_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Paging2FooterLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id can only be R.id.loading when the block is exited early, so the
    // error always names that resource.
    missingId: {
      id = R.id.loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      return new Paging2FooterLoadingBinding((FrameLayout) rootView, loadingIcon);
    }
    // Translates the numeric ID into its full resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
