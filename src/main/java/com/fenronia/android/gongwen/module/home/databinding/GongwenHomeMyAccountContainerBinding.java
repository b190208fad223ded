/*
 * Binds the account container: a ConstraintLayout root holding an avatar ShadowImageView, a login
 * ShadowButton and two TextViews for the nickname and user ID. It can be inflated on its own. The
 * fragment binding also binds it from an existing view, passing in the view it found under
 * account_entry. bind resolves the four children by ID in field order and throws with the first
 * missing ID's resource name.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.ViewIds3;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenHomeMyAccountContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowImageView avatar;

  @NonNull
  public final ShadowButton loginIcon;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView userId;

  public GongwenHomeMyAccountContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowImageView avatar, @NonNull ShadowButton loginIcon,
      @NonNull TextView nickName, @NonNull TextView userId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.loginIcon = loginIcon;
    this.nickName = nickName;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyAccountContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyAccountContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gongwen_home_my_account_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyAccountContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first null lookup. If login_icon is absent, avatar has
    // already been found, but id holds ViewIds3.login_icon, which the message then reports.
    missingId: {
      id = ViewIds3.avatar;
      ShadowImageView avatar = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds3.login_icon;
      ShadowButton loginIcon = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = ViewIds3.nick_name;
      TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = ViewIds3.user_id;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails for any other type.
      return new GongwenHomeMyAccountContainerBinding((ConstraintLayout) rootView, avatar, loginIcon,
          nickName, userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
