/*
 * Wraps the home activity layout's view tree in typed fields: a FrameLayout root, a binding object
 * for the nav bar, and a FrameLayout page container. Both inflate methods end in bind, and bind
 * can also be called directly on a root that was inflated elsewhere. bind finds each required
 * child by id and, if one is absent, throws a NullPointerException naming that id. An instance
 * returned from inflate or bind therefore has every field set.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GongwenHomeNavBarBinding navBar;

  @NonNull
  public final FrameLayout pageContainer;

  public GongwenHomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull GongwenHomeNavBarBinding navBar, @NonNull FrameLayout pageContainer) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own top view rather than parent, while parent
    // still supplies the layout params; attaching by hand afterwards means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.gongwen_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the value of the lookup that failed.
    missingId: {
      View navBar;
      id = ViewIds3.nav_bar;
      navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The found nav bar view is handed to GongwenHomeNavBarBinding.bind, and that binding, not
      // the raw view, is what this class stores.
      GongwenHomeNavBarBinding binding_navBar = GongwenHomeNavBarBinding.bind(navBar);

      id = ViewIds3.page_container;
      FrameLayout pageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new GongwenHomeActivityBinding((FrameLayout) rootView, binding_navBar, pageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
