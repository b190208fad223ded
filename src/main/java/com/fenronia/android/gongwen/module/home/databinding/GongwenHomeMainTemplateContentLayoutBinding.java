/*
 * Binds the template content layout, a ConstraintLayout holding a label, a view-all text, a
 * RecyclerView for content, a divider and a description label. bind looks up five children in
 * order and stops at the first missing one. inflate builds the tree and then calls bind.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainTemplateContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from viewAiLabel, the same id constant GongwenHomeMainLayoutMenuBinding uses for its
   * own aiLabel. Each lookup searches only the root it is given, so the two layouts do not clash.
   */
  @NonNull
  public final TextView aiLabel;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final RecyclerView viewContent;

  /**
   * Held as a plain View, so any view class under viewDivider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelDes;

  public GongwenHomeMainTemplateContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiLabel, @NonNull TextView viewAll, @NonNull RecyclerView viewContent, @NonNull View divider,
      @NonNull TextView labelDes) {
    this.rootView = rootView;
    this.aiLabel = aiLabel;
    this.viewAll = viewAll;
    this.viewContent = viewContent;
    this.divider = divider;
    this.labelDes = labelDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainTemplateContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainTemplateContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_main_template_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainTemplateContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.viewAiLabel;
      TextView b = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds3.viewAll;
      TextView c = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // The cast expects a RecyclerView under viewContent; a view of another class throws
      // ClassCastException before the remaining ids are checked.
      id = ViewIds3.viewContent;
      RecyclerView d = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds3.viewDivider;
      // No cast here, so for this id only whether the view is present is checked.
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = ViewIds3.viewLabelDes;
      TextView f = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The three TextView arguments b, c
      // and f must stay in these slots, because swapping them would still compile.
      return new GongwenHomeMainTemplateContentLayoutBinding((ConstraintLayout) rootView, b, c, d,
          e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
