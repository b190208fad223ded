/*
 * Holds typed references to a login layout: a ConstraintLayout root plus nine child views,
 * including phone and verification inputs, a login button and a privacy checkbox image. inflate
 * builds the tree from account_login_verification_activity and hands it to bind. bind looks up
 * each child by its ViewIds2 id, in a fixed order. The first lookup that returns null ends the
 * search with a NullPointerException naming that view, so a binding is never handed back with a
 * null field.
 */
package com.fenronia.android.gongwen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.account.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class AccountLoginVerificationActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView getVerification;

  @NonNull
  public final ShadowButton loginBtn;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView privacyCheckbox;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText verificationInput;

  @NonNull
  public final FrameLayout wechatLogin;

  /**
   * The constructor stores the views exactly as given and checks nothing. Only bind guarantees
   * that each one exists and has the declared type.
   */
  public AccountLoginVerificationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView getVerification,
      @NonNull ShadowButton loginBtn, @NonNull EditText phoneInput,
      @NonNull ImageView privacyCheckbox, @NonNull TextView privacyText, @NonNull TextView title,
      @NonNull EditText verificationInput, @NonNull FrameLayout wechatLogin) {
    this.rootView = rootView;
    this.close = close;
    this.getVerification = getVerification;
    this.loginBtn = loginBtn;
    this.phoneInput = phoneInput;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyText = privacyText;
    this.title = title;
    this.verificationInput = verificationInput;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attaching happens below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.account_login_verification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginVerificationActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after any break it still holds the id of the view
    // that was not found.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor and falls
    // to the error lines after the block.
    missingId: {
      id = ViewIds2.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds2.get_verification;
      TextView getVerification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getVerification == null) {
        break missingId;
      }

      id = ViewIds2.login_btn;
      // The cast assumes login_btn is a ShadowButton in the layout. A different widget type fails
      // here with ClassCastException, not through the missing-view message.
      ShadowButton loginBtn = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = ViewIds2.phone_input;
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds2.privacy_checkbox;
      ImageView privacyCheckbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = ViewIds2.privacy_text;
      TextView privacyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = ViewIds2.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds2.verification_input;
      EditText verificationInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (verificationInput == null) {
        break missingId;
      }

      id = ViewIds2.wechat_login;
      FrameLayout wechatLogin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // This return is reached only when all nine lookups found a view. The root cast also
      // requires the layout's root to be a ConstraintLayout.
      return new AccountLoginVerificationActivityBinding((ConstraintLayout) rootView, close,
          getVerification, loginBtn, phoneInput, privacyCheckbox, privacyText, title,
          verificationInput, wechatLogin);
    }
    // Example: if close, get_verification and login_btn are found but phone_input is not, id still
    // holds ViewIds2.phone_input. The message then ends with that id's resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
