/*
 * Binds the main article module: a ConstraintLayout root holding three TextViews, a ViewPager2 for
 * article pages, a RecyclerView for tabs and a ShadowConstraintLayout container. inflate creates
 * the layout and passes its root to bind, which looks up the six children in a fixed order. The
 * order is aiLabel, viewAll, articleContainer, articleTab, labelDes, outerContainer. The first
 * child it cannot find stops the lookup and is named in a thrown NullPointerException. A binding
 * that is returned therefore holds all six views, in fields that do not change after construction.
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

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainArticleModularLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aiLabel;

  @NonNull
  public final TextView viewAll;

  /**
   * ViewPager2 that shows the article pages; bind looks it up under ViewIds3.viewArticleContainer.
   */
  @NonNull
  public final ViewPager2 articleContainer;

  /**
   * RecyclerView holding the article tabs; bind looks it up under ViewIds3.viewArticleTab.
   */
  @NonNull
  public final RecyclerView articleTab;

  @NonNull
  public final TextView labelDes;

  @NonNull
  public final ShadowConstraintLayout outerContainer;

  public GongwenHomeMainArticleModularLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiLabel, @NonNull TextView viewAll, @NonNull ViewPager2 articleContainer,
      @NonNull RecyclerView articleTab, @NonNull TextView labelDes,
      @NonNull ShadowConstraintLayout outerContainer) {
    this.rootView = rootView;
    this.aiLabel = aiLabel;
    this.viewAll = viewAll;
    this.articleContainer = articleContainer;
    this.articleTab = articleTab;
    this.labelDes = labelDes;
    this.outerContainer = outerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainArticleModularLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainArticleModularLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the module's own ConstraintLayout rather than parent,
    // while parent still supplies layout params; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.gongwen_home_main_article_modular_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainArticleModularLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes id before searching, and every null result breaks to the single
    // throw after this block, so one message format covers all six views.
    missingId: {
      id = ViewIds3.viewAiLabel;
      TextView aiLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiLabel == null) {
        break missingId;
      }

      // The field is named viewAll and its id is ViewIds3.viewAll, with no prefix added, unlike
      // the other ids here.
      id = ViewIds3.viewAll;
      TextView viewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = ViewIds3.viewArticleContainer;
      ViewPager2 articleContainer = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = ViewIds3.viewArticleTab;
      RecyclerView articleTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (articleTab == null) {
        break missingId;
      }

      id = ViewIds3.viewLabelDes;
      TextView labelDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelDes == null) {
        break missingId;
      }

      id = ViewIds3.viewOuterContainer;
      // The cast requires this id to resolve to a ShadowConstraintLayout; a plain ConstraintLayout
      // with the same id would fail with a ClassCastException.
      ShadowConstraintLayout outerContainer =
          (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only succeeds on the module's own root type.
      return new GongwenHomeMainArticleModularLayoutBinding((ConstraintLayout) rootView, aiLabel,
          viewAll, articleContainer, articleTab, labelDes, outerContainer);
    }
    // Only the first missing view in lookup order is reported; for example, if both articleTab and
    // labelDes are missing, id still holds ViewIds3.viewArticleTab when the break happens, and
    // that name is the one shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
