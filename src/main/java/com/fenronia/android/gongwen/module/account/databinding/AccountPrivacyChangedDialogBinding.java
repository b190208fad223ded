/*
 * Collects the views of the account_privacy_changed_dialog layout: a ConstraintLayout root, a
 * negative TextView button, a RoundCornerButton positive button, a ScrollView, and three text
 * views. bind resolves the six children in a fixed order through ViewBindings.findChildViewById
 * using ViewIds2 ids. A binding is returned only when all six are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.fenronia.android.gongwen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.account.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class AccountPrivacyChangedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPrivacyNegative;

  @NonNull
  public final RoundCornerButton btnPrivacyPositive;

  @NonNull
  public final ScrollView privacyContent;

  @NonNull
  public final TextView privacyNote;

  @NonNull
  public final TextView textPrivacyDesc;

  @NonNull
  public final TextView textPrivacyTitle;

  /**
   * No checks are made here. Callers that build the binding directly must supply non-null views
   * themselves.
   */
  public AccountPrivacyChangedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPrivacyNegative, @NonNull RoundCornerButton btnPrivacyPositive,
      @NonNull ScrollView privacyContent, @NonNull TextView privacyNote,
      @NonNull TextView textPrivacyDesc, @NonNull TextView textPrivacyTitle) {
    this.rootView = rootView;
    this.btnPrivacyNegative = btnPrivacyNegative;
    this.btnPrivacyPositive = btnPrivacyPositive;
    this.privacyContent = privacyContent;
    this.privacyNote = privacyNote;
    this.textPrivacyDesc = textPrivacyDesc;
    this.textPrivacyTitle = textPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params. addView below
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.account_privacy_changed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPrivacyChangedDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, which is how the error path after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = ViewIds2.btn_privacy_negative;
      TextView btnPrivacyNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyNegative == null) {
        break missingId;
      }

      id = ViewIds2.btn_privacy_positive;
      // The positive button must be a RoundCornerButton in the layout; any other type throws
      // ClassCastException instead of the missing-view error.
      RoundCornerButton btnPrivacyPositive =
          (RoundCornerButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPositive == null) {
        break missingId;
      }

      id = ViewIds2.privacy_content;
      // privacyContent must be a ScrollView. A null result breaks out just like the other lookups.
      ScrollView privacyContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = ViewIds2.privacy_note;
      TextView privacyNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyNote == null) {
        break missingId;
      }

      id = ViewIds2.text_privacy_desc;
      TextView textPrivacyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyDesc == null) {
        break missingId;
      }

      id = ViewIds2.text_privacy_title;
      TextView textPrivacyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass.
      return new AccountPrivacyChangedDialogBinding((ConstraintLayout) rootView,
          btnPrivacyNegative, btnPrivacyPositive, privacyContent, privacyNote, textPrivacyDesc,
          textPrivacyTitle);
    }
    // Example: if btn_privacy_negative and btn_privacy_positive resolve but privacy_content does
    // not, id is ViewIds2.privacy_content. The thrown message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
