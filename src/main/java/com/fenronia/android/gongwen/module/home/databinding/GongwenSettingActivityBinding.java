/*
 * Gives typed access to the views of R.layout.gongwen_setting_activity: nine SettingCell children,
 * one ShadowButton and a FrameLayout root. The inflate overloads produce the layout root and hand
 * it to bind. bind resolves ten child IDs in a fixed order and either returns a complete binding
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenronia.android.gongwen.module.home.setting.SettingCell;
import com.vallenix.android.ui.shadow.ShadowButton;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenSettingActivityBinding implements ViewBinding {
  /**
   * Root typed as FrameLayout, matching the cast bind applies to the view it receives.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SettingCell agreementEntry;

  @NonNull
  public final SettingCell complainEmailCell;

  @NonNull
  public final SettingCell destroyAccountEntry;

  /**
   * Unlike the other entries, this one is a ShadowButton, and its lookup in bind is typed to
   * match.
   */
  @NonNull
  public final ShadowButton logOutCell;

  @NonNull
  public final SettingCell permissionEntry;

  @NonNull
  public final SettingCell privacyEntry;

  @NonNull
  public final SettingCell privacyNoteEntry;

  @NonNull
  public final SettingCell revokePrivacyEntry;

  @NonNull
  public final SettingCell sdkPrivacyEntry;

  @NonNull
  public final SettingCell versionCell;

  /**
   * Assigns each argument directly; the non-null guarantee comes from bind, which calls this only
   * after every lookup succeeds.
   */
  public GongwenSettingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SettingCell agreementEntry, @NonNull SettingCell complainEmailCell,
      @NonNull SettingCell destroyAccountEntry, @NonNull ShadowButton logOutCell,
      @NonNull SettingCell permissionEntry, @NonNull SettingCell privacyEntry,
      @NonNull SettingCell privacyNoteEntry, @NonNull SettingCell revokePrivacyEntry,
      @NonNull SettingCell sdkPrivacyEntry, @NonNull SettingCell versionCell) {
    this.rootView = rootView;
    this.agreementEntry = agreementEntry;
    this.complainEmailCell = complainEmailCell;
    this.destroyAccountEntry = destroyAccountEntry;
    this.logOutCell = logOutCell;
    this.permissionEntry = permissionEntry;
    this.privacyEntry = privacyEntry;
    this.privacyNoteEntry = privacyNoteEntry;
    this.revokePrivacyEntry = revokePrivacyEntry;
    this.sdkPrivacyEntry = sdkPrivacyEntry;
    this.versionCell = versionCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs for
    // its lookups and cast, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.gongwen_setting_activity, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, so when several views are absent, only the earliest
    // one in this sequence is reported.
    missingId: {
      id = ViewIds3.agreement_entry;
      SettingCell agreementEntry = ViewBindings.findChildViewById(rootView, id);
      if (agreementEntry == null) {
        break missingId;
      }

      id = ViewIds3.complain_email_cell;
      SettingCell complainEmailCell = ViewBindings.findChildViewById(rootView, id);
      if (complainEmailCell == null) {
        break missingId;
      }

      id = ViewIds3.destroy_account_entry;
      SettingCell destroyAccountEntry = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccountEntry == null) {
        break missingId;
      }

      id = ViewIds3.log_out_cell;
      // The assignment's type sets the expected class, so a view with this ID must be a
      // ShadowButton.
      ShadowButton logOutCell = ViewBindings.findChildViewById(rootView, id);
      if (logOutCell == null) {
        break missingId;
      }

      id = ViewIds3.permission_entry;
      SettingCell permissionEntry = ViewBindings.findChildViewById(rootView, id);
      if (permissionEntry == null) {
        break missingId;
      }

      id = ViewIds3.privacy_entry;
      SettingCell privacyEntry = ViewBindings.findChildViewById(rootView, id);
      if (privacyEntry == null) {
        break missingId;
      }

      id = ViewIds3.privacy_note_entry;
      SettingCell privacyNoteEntry = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoteEntry == null) {
        break missingId;
      }

      id = ViewIds3.revoke_privacy_entry;
      SettingCell revokePrivacyEntry = ViewBindings.findChildViewById(rootView, id);
      if (revokePrivacyEntry == null) {
        break missingId;
      }

      id = ViewIds3.sdk_privacy_entry;
      SettingCell sdkPrivacyEntry = ViewBindings.findChildViewById(rootView, id);
      if (sdkPrivacyEntry == null) {
        break missingId;
      }

      id = ViewIds3.version_cell;
      SettingCell versionCell = ViewBindings.findChildViewById(rootView, id);
      if (versionCell == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all ten lookups have succeeded; a root of another
      // class throws ClassCastException.
      return new GongwenSettingActivityBinding((FrameLayout) rootView, agreementEntry,
          complainEmailCell, destroyAccountEntry, logOutCell, permissionEntry, privacyEntry,
          privacyNoteEntry, revokePrivacyEntry, sdkPrivacyEntry, versionCell);
    }
    // Resolving the name at failure time reports the ID left by the break, not the last ID in the
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
