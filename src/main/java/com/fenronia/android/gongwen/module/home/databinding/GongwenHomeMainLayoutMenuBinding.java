/*
 * Binds the menu layout. The inflate overloads build the view tree and pass it to bind, which
 * fetches six required children by id in a fixed order and gives them, with the root cast to
 * ConstraintLayout, to the constructor. bind returns a complete instance or throws
 * NullPointerException naming the first absent id, and the final fields never change after that.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.ui.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainLayoutMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView aiDes;

  @NonNull
  public final TextView aiLabel;

  @NonNull
  public final Group dosGroup;

  @NonNull
  public final ShadowView dots;

  @NonNull
  public final ShadowView dotsBg;

  public GongwenHomeMainLayoutMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TextView aiDes, @NonNull TextView aiLabel, @NonNull Group dosGroup,
      @NonNull ShadowView dots, @NonNull ShadowView dotsBg) {
    this.rootView = rootView;
    this.pager = pager;
    this.aiDes = aiDes;
    this.aiLabel = aiLabel;
    this.dosGroup = dosGroup;
    this.dots = dots;
    this.dotsBg = dotsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainLayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainLayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_home_main_layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainLayoutMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and ids differ here: pager comes from main_menu, and each later field comes
      // from an id with a view prefix, such as aiDes from viewAiDes.
      id = ViewIds3.main_menu;
      ViewPager2 b = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds3.viewAiDes;
      TextView c = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds3.viewAiLabel;
      TextView d = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The Group is looked up like any other child, so a layout without viewDosGroup stops
      // binding here even though a Group draws nothing itself.
      id = ViewIds3.viewDosGroup;
      Group e = (Group) ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // dots and dotsBg are both ShadowView, so swapping f and g in the constructor call would
      // still compile but bind each field to the other's view.
      id = ViewIds3.viewDots;
      ShadowView f = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = ViewIds3.viewDotsBg;
      ShadowView g = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of the wrong class is
      // reported as ClassCastException, not as a missing id.
      return new GongwenHomeMainLayoutMenuBinding((ConstraintLayout) rootView, b, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
