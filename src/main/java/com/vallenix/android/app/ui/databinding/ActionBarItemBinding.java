/*
 * Binding for a layout whose root is itself an ImageView, so there is no child lookup: bind only
 * checks and casts the root. Both inflate overloads create the layout and hand it to bind.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class ActionBarItemBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public ActionBarItemBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Added to parent by hand only when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.action_bar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarItemBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check keeps a binding from ever holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an ImageView fails this cast.
        return new ActionBarItemBinding((ImageView) rootView);
    }
}
