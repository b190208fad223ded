/*
 * Binds a settings page made of a TitleBar and a LinearLayout that acts as a container for switch
 * rows, inside a ConstraintLayout root. The inflate overloads produce the page's view tree and
 * pass its root to bind. bind requires both views and returns a binding holding them with the
 * root, or throws naming the missing id. Items placed into switchContainer are not part of this
 * binding.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.setting.base.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class SettingsRecommendSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A LinearLayout with an id, so code can add child rows such as switch items to it at run time.
   */
  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TitleBar titleBar;

  public SettingsRecommendSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout switchContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchContainer = switchContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters; attachment is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.settings_recommend_switch, parent, false);
    if (attachToParent) {
      // This call needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // switch_container is checked before title_bar. A layout missing both reports only
      // switch_container.
      id = ViewIds.switch_container;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout for the cast to succeed.
      return new SettingsRecommendSwitchBinding((ConstraintLayout) rootView, switchContainer,
          titleBar);
    }
    // id holds the lookup that failed. For example, a layout without title_bar yields that
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
