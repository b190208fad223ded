package com.fenronia.android.gongwen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.common.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class WebPopWithLongClickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final ShadowLinearLayout viewContentContainer;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final TextView viewSave;

  @NonNull
  public final TextView viewShareWx;

  public WebPopWithLongClickBinding(@NonNull ConstraintLayout root, @NonNull TextView viewCancel,
      @NonNull ShadowLinearLayout viewContentContainer, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull TextView viewSave, @NonNull TextView viewShareWx) {
    this.root = root;
    this.viewCancel = viewCancel;
    this.viewContentContainer = viewContentContainer;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewSave = viewSave;
    this.viewShareWx = viewShareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebPopWithLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPopWithLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_pop_with_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPopWithLongClickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.viewCancel;
      TextView viewCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = ViewIds.viewContentContainer;
      ShadowLinearLayout viewContentContainer =
          (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContentContainer == null) {
        break missingId;
      }

      id = ViewIds.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = ViewIds.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = ViewIds.viewSave;
      TextView viewSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = ViewIds.viewShareWx;
      TextView viewShareWx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewShareWx == null) {
        break missingId;
      }

      return new WebPopWithLongClickBinding((ConstraintLayout) rootView, viewCancel,
          viewContentContainer, viewDivider1, viewDivider2, viewSave, viewShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
