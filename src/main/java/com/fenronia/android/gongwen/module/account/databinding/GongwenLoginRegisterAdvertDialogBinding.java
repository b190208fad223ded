/*
 * Binds gongwen_login_register_advert_dialog, a FrameLayout root with an action view and a close
 * image. bind looks up action_btn first and close second, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.fenronia.android.gongwen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.account.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;

public final class GongwenLoginRegisterAdvertDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget for action_btn; only presence is
   * checked.
   */
  @NonNull
  public final View actionBtn;

  @NonNull
  public final ImageView close;

  public GongwenLoginRegisterAdvertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View actionBtn, @NonNull ImageView close) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenLoginRegisterAdvertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenLoginRegisterAdvertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to; attaching with a null parent
    // would throw at addView.
    View root = inflater.inflate(R.layout.gongwen_login_register_advert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenLoginRegisterAdvertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds2.action_btn;
      // No cast is applied here, so only a missing view, never a type mismatch, can fail this
      // step.
      View actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = ViewIds2.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached when both lookups succeed. The root must be a FrameLayout for the cast.
      return new GongwenLoginRegisterAdvertDialogBinding((FrameLayout) rootView, actionBtn, close);
    }
    // id holds action_btn if the first lookup failed, or close if only the second did. The message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
