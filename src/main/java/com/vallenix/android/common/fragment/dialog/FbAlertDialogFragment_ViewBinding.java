/*
 * Binds the five alert-dialog views by id from the source view into the target fragment's fields.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the field name in
 * the message identifies which one. unbind only drops the target reference, so the fields stay
 * assigned.
 */
package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewIds4;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
  public FbAlertDialogFragment target;

  @UiThread
  public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment target, View source) {
    this.target = target;

    target.dialogContent = Utils.findRequiredViewAsType(source, ViewIds4.dialog_content, "field 'dialogContent'", ViewGroup.class);
    target.titleView = Utils.findRequiredViewAsType(source, ViewIds4.dialog_title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, ViewIds4.dialog_message, "field 'messageView'", TextView.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, ViewIds4.dialog_negative_btn, "field 'negativeBtn'", TextView.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, ViewIds4.dialog_positive_btn, "field 'positiveBtn'", ShadowButton.class);
  }

  @Override
  public void unbind() {
    // The views already assigned to the fragment stay in place; only this binder's reference is
    // cleared.
    target = null;
  }
}
