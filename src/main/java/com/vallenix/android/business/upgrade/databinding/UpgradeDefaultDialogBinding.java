/*
 * View binding for the default upgrade dialog layout. inflate builds the view tree, and bind looks
 * up each required child by id, throwing if any is absent, so a returned binding holds every view.
 * The root RelativeLayout also serves as contentLayout.
 */
package com.vallenix.android.business.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronia.android.gongwen.R;

public final class UpgradeDefaultDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView upgradeAppVersion;

    @NonNull
    public final View upgradeBottom;

    @NonNull
    public final TextView upgradeBtn;

    @NonNull
    public final TextView upgradeDesc;

    @NonNull
    public final ImageView upgradeTop;

    /**
     * Stores the views exactly as given; bind is the path that checks they exist.
     */
    public UpgradeDefaultDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton, @NonNull RelativeLayout contentLayout, @NonNull TextView upgradeAppVersion, @NonNull View upgradeBottom, @NonNull TextView upgradeBtn, @NonNull TextView upgradeDesc, @NonNull ImageView upgradeTop) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.upgradeAppVersion = upgradeAppVersion;
        this.upgradeBottom = upgradeBottom;
        this.upgradeBtn = upgradeBtn;
        this.upgradeDesc = upgradeDesc;
        this.upgradeTop = upgradeTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root by hand, so bind receives
        // the layout root rather than the parent that inflating with attach true would return;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.upgrade_default_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDefaultDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out of this labelled block leaves id naming
        // the missing view; the first absent view in this order stops the search.
        missingId: {
            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // contentLayout is not looked up: it is the root view itself cast to RelativeLayout,
            // so a root of another type fails with ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.upgrade_app_version;
            TextView upgradeAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (upgradeAppVersion == null) {
                break missingId;
            }

            id = R.id.upgrade_bottom;
            View upgradeBottom = ViewBindings.findChildViewById(rootView, id);
            if (upgradeBottom == null) {
                break missingId;
            }

            id = R.id.upgrade_btn;
            TextView upgradeBtn = ViewBindings.findChildViewById(rootView, id);
            if (upgradeBtn == null) {
                break missingId;
            }

            id = R.id.upgrade_desc;
            TextView upgradeDesc = ViewBindings.findChildViewById(rootView, id);
            if (upgradeDesc == null) {
                break missingId;
            }

            id = R.id.upgrade_top;
            ImageView upgradeTop = ViewBindings.findChildViewById(rootView, id);
            if (upgradeTop == null) {
                break missingId;
            }

            return new UpgradeDefaultDialogBinding((RelativeLayout) rootView, closeButton, contentLayout,
                    upgradeAppVersion, upgradeBottom, upgradeBtn, upgradeDesc, upgradeTop);
        }
        // Turns the failing id into its resource name for the exception message, so a missing
        // upgrade_btn is reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
