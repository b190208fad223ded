/*
 * Binds the writing module layout: a ConstraintLayout root with three TextViews (viewAiLabel,
 * viewAll, viewDes), a ViewPager2 container and a RecyclerView tab strip. inflate turns the layout
 * resource into views, and bind resolves the five children by ID from ViewIds3, in the order the
 * fields are listed, before building the binding. A missing child stops the lookups and becomes a
 * NullPointerException whose message names that ID, so no partly filled binding is returned.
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
import androidx.viewpager2.widget.ViewPager2;

import unnamed.ViewIds3;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenHomeMainWritingModularLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewAiLabel;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final TextView viewDes;

  @NonNull
  public final ViewPager2 writingContainer;

  @NonNull
  public final RecyclerView writingTab;

  public GongwenHomeMainWritingModularLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewAiLabel, @NonNull TextView viewAll, @NonNull TextView viewDes,
      @NonNull ViewPager2 writingContainer, @NonNull RecyclerView writingTab) {
    this.rootView = rootView;
    this.viewAiLabel = viewAiLabel;
    this.viewAll = viewAll;
    this.viewDes = viewDes;
    this.writingContainer = writingContainer;
    this.writingTab = writingTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainWritingModularLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainWritingModularLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root. The root is attached only by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gongwen_home_main_writing_modular_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainWritingModularLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this block. A null result breaks out with id still set to the failing
    // lookup: a missing pager leaves id equal to ViewIds3.viewWritingContainer.
    missingId: {
      id = ViewIds3.viewAiLabel;
      TextView viewAiLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAiLabel == null) {
        break missingId;
      }

      id = ViewIds3.viewAll;
      TextView viewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = ViewIds3.viewDes;
      TextView viewDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewDes == null) {
        break missingId;
      }

      id = ViewIds3.viewWritingContainer;
      // The cast assumes the view at this ID is a ViewPager2; a view of another type throws
      // ClassCastException instead of reaching the missing-ID path.
      ViewPager2 writingContainer = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (writingContainer == null) {
        break missingId;
      }

      id = ViewIds3.viewWritingTab;
      RecyclerView writingTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (writingTab == null) {
        break missingId;
      }

      return new GongwenHomeMainWritingModularLayoutBinding((ConstraintLayout) rootView, viewAiLabel,
          viewAll, viewDes, writingContainer, writingTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
