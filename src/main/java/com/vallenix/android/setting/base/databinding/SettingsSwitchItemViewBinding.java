/*
 * Binds a switch row layout made of a text label and a SwitchView inside a ConstraintLayout root.
 * inflate creates the row and passes it to bind. bind requires both views and returns them wrapped
 * in a binding with final fields, or throws naming the first one not found.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.SwitchView;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.setting.base.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class SettingsSwitchItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView switchLabel;

  /**
   * The switch control from the app's UI package; bind demands this exact class at the switch_view
   * id.
   */
  @NonNull
  public final SwitchView switchView;

  public SettingsSwitchItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView switchLabel, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.switchLabel = switchLabel;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means bind always receives the row's own root, whatever parent is given.
    View root = inflater.inflate(R.layout.settings_switch_item_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // switch_label is looked up before switch_view, so if the label is missing, the switch is
      // never searched.
      id = ViewIds.switch_label;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = ViewIds.switch_view;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Both views were found. The root must be a ConstraintLayout or this cast throws.
      return new SettingsSwitchItemViewBinding((ConstraintLayout) rootView, switchLabel,
          switchView);
    }
    // For example, a row lacking switch_view reaches here with id at that view and reports its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
