/*
 * Binds one article tab: a FrameLayout root holding an indicator ImageView and a TextView for the
 * tab label. inflate creates the tab view and passes its root to bind, or bind is called directly
 * on an existing tab view. bind checks the indicator before the label and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainArticleTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView tabContent;

  public GongwenHomeMainArticleTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView indicator, @NonNull TextView tabContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainArticleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainArticleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the tab's own FrameLayout rather than parent; parent
    // still shapes the layout params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.gongwen_home_main_article_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainArticleTabBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw below, with id holding the lookup that
    // returned null.
    missingId: {
      id = ViewIds3.viewIndicator;
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Checked only after the indicator was found, so if both views are missing only the
      // indicator's id is reported.
      id = ViewIds3.viewTabContent;
      TextView tabContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a tab layout with another root type fails here with a
      // ClassCastException.
      return new GongwenHomeMainArticleTabBinding((FrameLayout) rootView, indicator, tabContent);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
