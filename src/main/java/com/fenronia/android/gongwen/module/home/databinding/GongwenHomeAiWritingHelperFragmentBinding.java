/*
 * Gives typed access to the AI writing helper fragment layout: a ConstraintLayout root, two
 * ImageViews and a RecyclerView for the content. Inflation runs through inflate, which hands the
 * new root to bind, and bind looks up the three children in a fixed order: logo, content list, top
 * image. At the first child it cannot find, it stops and throws a NullPointerException carrying
 * that child's resource name. The fields are final, so after construction they keep referring to
 * the same views.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeAiWritingHelperFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiLogo;

  @NonNull
  public final RecyclerView aiWritingContent;

  @NonNull
  public final ImageView viewTop;

  public GongwenHomeAiWritingHelperFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiLogo, @NonNull RecyclerView aiWritingContent,
      @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.aiLogo = aiLogo;
    this.aiWritingContent = aiWritingContent;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeAiWritingHelperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeAiWritingHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root itself, which bind
    // expects, while parent still supplies layout params; passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.gongwen_home_ai_writing_helper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeAiWritingHelperFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block, id is the id of the
    // view that was not found.
    missingId: {
      id = ViewIds3.viewAiLogo;
      ImageView aiLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiLogo == null) {
        break missingId;
      }

      id = ViewIds3.viewAiWritingContent;
      RecyclerView aiWritingContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aiWritingContent == null) {
        break missingId;
      }

      id = ViewIds3.viewTop;
      ImageView viewTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only succeeds on a root of that type.
      return new GongwenHomeAiWritingHelperFragmentBinding((ConstraintLayout) rootView, aiLogo,
          aiWritingContent, viewTop);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // the content list is absent while the logo is present, the message names the id in
    // ViewIds3.viewAiWritingContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
