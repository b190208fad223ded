/*
 * Binds the bottom section of the home main page: a ConstraintLayout root holding a label
 * TextView, a copy TextView and a ShadowView behind it. inflate creates the layout and passes its
 * root to bind. bind looks up bottomLabel, copy and copyBg in that order, and throws a
 * NullPointerException with the resource name of the first one it cannot find. Callers use the
 * final fields for the children and getRoot for the whole section.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ShadowView copyBg;

  public GongwenHomeMainBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomLabel, @NonNull TextView copy, @NonNull ShadowView copyBg) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.copy = copy;
    this.copyBg = copyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the section's own ConstraintLayout, which bind casts, rather
    // than parent; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.gongwen_home_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after this block always reports the view whose
    // lookup broke out.
    missingId: {
      id = ViewIds3.viewBottomLabel;
      TextView bottomLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = ViewIds3.viewCopy;
      TextView copy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = ViewIds3.viewCopyBg;
      // The cast requires this id to resolve to a ShadowView; any other view type fails with a
      // ClassCastException rather than the missing-view exception.
      ShadowView copyBg = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (copyBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only succeeds when the layout's root has
      // that type.
      return new GongwenHomeMainBottomBinding((ConstraintLayout) rootView, bottomLabel, copy,
          copyBg);
    }
    // For example, with the label and copy text present but no background view, id is
    // ViewIds3.viewCopyBg and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
