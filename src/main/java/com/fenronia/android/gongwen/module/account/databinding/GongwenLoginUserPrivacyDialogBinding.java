/*
 * Binds gongwen_login_user_privacy_dialog: a FrameLayout root, a description TextView and two
 * ShadowButtons. inflate passes the tree to bind, which resolves agree, desc and disagree in that
 * order and stops at the first one absent. In that case it throws a NullPointerException carrying
 * the resource name of the missing id, so a returned binding always has all three views.
 */
package com.fenronia.android.gongwen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenronia.android.gongwen.module.account.R;
import unnamed.ViewIds2;

public final class GongwenLoginUserPrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowButton agree;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShadowButton disagree;

  /**
   * The views are stored without validation. Going through bind or inflate is what ensures they
   * exist and match their types.
   */
  public GongwenLoginUserPrivacyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowButton agree, @NonNull TextView desc, @NonNull ShadowButton disagree) {
    this.rootView = rootView;
    this.agree = agree;
    this.desc = desc;
    this.disagree = disagree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenLoginUserPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only shapes its layout params. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.gongwen_login_user_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenLoginUserPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the shared error lines after the block. The id assigned just
    // before the lookup identifies which view failed.
    missingId: {
      id = ViewIds2.agree;
      ShadowButton agree = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = ViewIds2.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds2.disagree;
      // agree and disagree must both be ShadowButtons in the layout, or the cast throws
      // ClassCastException.
      ShadowButton disagree = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      // Reached only when agree, desc and disagree were all found; the root must be a FrameLayout.
      return new GongwenLoginUserPrivacyDialogBinding((FrameLayout) rootView, agree, desc,
          disagree);
    }
    // Example: if agree and desc resolve but disagree is missing, id is ViewIds2.disagree, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
