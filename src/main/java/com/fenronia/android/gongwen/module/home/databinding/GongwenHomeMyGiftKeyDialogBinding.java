/*
 * Wraps the gift-key dialog layout in an object that holds each required child view as a typed
 * final field. Callers either inflate the layout, which attaches the root to a parent when asked
 * and then hands it to bind, or they call bind on a root they already have. bind looks up eight
 * views by id in a fixed order and builds the object only when every one is found. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMyGiftKeyDialogBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the given root to FrameLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShadowButton confirm;

  @NonNull
  public final EditText keyInput;

  @NonNull
  public final TextView keyRule1;

  @NonNull
  public final TextView keyRule2;

  @NonNull
  public final ShadowButton keyRule3;

  @NonNull
  public final ShadowView ruleBg;

  @NonNull
  public final TextView ruleTitle;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found.
   */
  public GongwenHomeMyGiftKeyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull ShadowButton confirm, @NonNull EditText keyInput,
      @NonNull TextView keyRule1, @NonNull TextView keyRule2, @NonNull ShadowButton keyRule3,
      @NonNull ShadowView ruleBg, @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.keyInput = keyInput;
    this.keyRule1 = keyRule1;
    this.keyRule2 = keyRule2;
    this.keyRule3 = keyRule3;
    this.ruleBg = ruleBg;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyGiftKeyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is inflated on its own and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyGiftKeyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the returned view is the layout root rather than the parent, and bind needs
    // exactly that.
    View root = inflater.inflate(R.layout.gongwen_home_my_gift_key_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyGiftKeyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this order, so if several are missing the error names the earliest:
      // close first, then confirm, and so on.
      id = ViewIds3.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds3.confirm;
      ShadowButton confirm = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds3.key_input;
      EditText keyInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (keyInput == null) {
        break missingId;
      }

      id = ViewIds3.key_rule1;
      TextView keyRule1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keyRule1 == null) {
        break missingId;
      }

      id = ViewIds3.key_rule2;
      TextView keyRule2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keyRule2 == null) {
        break missingId;
      }

      id = ViewIds3.key_rule3;
      ShadowButton keyRule3 = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (keyRule3 == null) {
        break missingId;
      }

      id = ViewIds3.rule_bg;
      ShadowView ruleBg = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (ruleBg == null) {
        break missingId;
      }

      id = ViewIds3.rule_title;
      TextView ruleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      return new GongwenHomeMyGiftKeyDialogBinding((FrameLayout) rootView, close, confirm, keyInput,
          keyRule1, keyRule2, keyRule3, ruleBg, ruleTitle);
    }
    // For example, if key_rule2 is absent, the close, confirm, key_input and key_rule1 lookups
    // succeed. id still holds ViewIds3.key_rule2 at the break, and its resource name, in
    // package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
