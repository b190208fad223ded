/*
 * Binds gongwen_login_quick_bg, a ConstraintLayout holding two ImageViews and two FrameLayouts.
 * inflate passes the new tree to bind, which finds close, logo, veri_code_login and wechat_login
 * in that order. It stops at the first one missing and throws with that view's resource name, so
 * every field of a returned binding is set.
 */
package com.fenronia.android.gongwen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.account.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class GongwenLoginQuickBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout veriCodeLogin;

  @NonNull
  public final FrameLayout wechatLogin;

  public GongwenLoginQuickBgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView logo, @NonNull FrameLayout veriCodeLogin,
      @NonNull FrameLayout wechatLogin) {
    this.rootView = rootView;
    this.close = close;
    this.logo = logo;
    this.veriCodeLogin = veriCodeLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenLoginQuickBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenLoginQuickBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.gongwen_login_quick_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenLoginQuickBgBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to a single error path. id tells that
    // path which view was being sought.
    missingId: {
      id = ViewIds2.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds2.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // veriCodeLogin and wechatLogin are FrameLayouts, so their layout entries must be
      // FrameLayout or a subclass, or the cast throws.
      id = ViewIds2.veri_code_login;
      FrameLayout veriCodeLogin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (veriCodeLogin == null) {
        break missingId;
      }

      id = ViewIds2.wechat_login;
      FrameLayout wechatLogin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root itself must be a
      // ConstraintLayout.
      return new GongwenLoginQuickBgBinding((ConstraintLayout) rootView, close, logo,
          veriCodeLogin, wechatLogin);
    }
    // Example: if close and logo resolve but veri_code_login is missing, id is
    // ViewIds2.veri_code_login, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
