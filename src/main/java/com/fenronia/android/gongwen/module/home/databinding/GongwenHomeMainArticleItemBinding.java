/*
 * Binds one main article item: a FrameLayout root holding a content TextView and an index
 * ImageView. inflate creates the item view and hands it to bind, and bind may also be called
 * directly on a recycled item view. bind looks up content before indexImg and throws a
 * NullPointerException with the resource name of the first one it cannot find.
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

public final class GongwenHomeMainArticleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView indexImg;

  public GongwenHomeMainArticleItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull ImageView indexImg) {
    this.rootView = rootView;
    this.content = content;
    this.indexImg = indexImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that root is the item's own FrameLayout, not
    // parent; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gongwen_home_main_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before each lookup, so a break from this block leaves it holding the id of the
    // view that was not found.
    missingId: {
      id = ViewIds3.viewContent;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only if content was found, so a missing indexImg is reported only when content is
      // present.
      id = ViewIds3.viewIndexImg;
      ImageView indexImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indexImg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with a
      // ClassCastException.
      return new GongwenHomeMainArticleItemBinding((FrameLayout) rootView, content, indexImg);
    }
    // The message names the missing view; for example, an item with no index image reports the
    // resource name of ViewIds3.viewIndexImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
