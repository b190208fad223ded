/*
 * Binds the pull_down_refresh_header layout: a LinearLayout root holding two ImageViews (arrow and
 * loadingIcon) and a title TextView. bind looks up the children by ID in the order arrow, loading,
 * title and throws naming the first one not found. The layout field is the root itself rather than
 * a child, so rootView and layout always reference the same LinearLayout.
 */
package com.vallenix.android.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.paging.R;
import androidx.viewbinding.ViewBindings;

public final class PullDownRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  public PullDownRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView loadingIcon, @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.loadingIcon = loadingIcon;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment, if requested, is a separate addView that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pull_down_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullDownRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      // No lookup guards this cast, and it runs between the loading and title lookups. So a root
      // that is not a LinearLayout throws ClassCastException before title is even checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PullDownRefreshHeaderBinding((LinearLayout) rootView, arrow, loadingIcon, layout, title);
    }
    // This is reached only through a break, with id holding the lookup that failed. For example, a
    // header without a title view yields a message ending in the title ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
