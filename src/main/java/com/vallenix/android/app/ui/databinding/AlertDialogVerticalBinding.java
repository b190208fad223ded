/*
 * View binding for the vertical alert dialog: a frame root with a content container, title,
 * message, a plain text negative action and a shadow positive button. bind searches for each
 * required child in order inside a labeled block and breaks out on the first one absent. The id
 * left in id then supplies the resource name for the thrown NullPointerException. dialogFrame is
 * the root itself, not a separate child.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewIds4;
import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogVerticalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout dialogContent;

    @NonNull
    public final FrameLayout dialogFrame;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView negativeView;

    @NonNull
    public final ShadowButton positiveButton;

    @NonNull
    public final TextView titleView;

    public AlertDialogVerticalBinding(@NonNull FrameLayout rootView,
                                       @NonNull ConstraintLayout dialogContent, @NonNull FrameLayout dialogFrame,
                                       @NonNull TextView messageView, @NonNull TextView negativeView,
                                       @NonNull ShadowButton positiveButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.dialogFrame = dialogFrame;
        this.messageView = messageView;
        this.negativeView = negativeView;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Added to parent by hand only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.alert_dialog_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogVerticalBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the throw below can name whichever view was absent.
        int id;
        // A break here jumps past the return straight to the exception.
        missingId: {
            id = ViewIds4.dialog_content;
            ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            // Taken from the root by cast, so it and rootView are one object.
            FrameLayout dialogFrame = (FrameLayout) rootView;

            id = ViewIds4.dialog_message;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = ViewIds4.dialog_negative_btn;
            // The negative action is a TextView here, unlike the shadow button used for the
            // positive one.
            TextView negativeView = ViewBindings.findChildViewById(rootView, id);
            if (negativeView == null) {
                break missingId;
            }

            id = ViewIds4.dialog_positive_btn;
            ShadowButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = ViewIds4.dialog_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new AlertDialogVerticalBinding((FrameLayout) rootView, dialogContent, dialogFrame,
                    messageView, negativeView, positiveButton, titleView);
        }
        // Only the first absent id is reported, resolved to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
