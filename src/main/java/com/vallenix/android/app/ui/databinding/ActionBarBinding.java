/*
 * View binding for the action bar layout, holding its constraint root and the container view found
 * by id. Both inflate overloads end in bind, which looks up the container and throws a
 * NullPointerException carrying the resource name when it is absent, so a returned binding always
 * has both fields set.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds4;
import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionBarContainer;

    public ActionBarBinding(@NonNull ConstraintLayout rootView,
                             @NonNull LinearLayout actionBarContainer) {
        this.rootView = rootView;
        this.actionBarContainer = actionBarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand, so the layout root is returned rather than
        // the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        // Looked up among the views under rootView.
        LinearLayout actionBarContainer = ViewBindings.findChildViewById(rootView, ViewIds4.action_bar_container);
        if (actionBarContainer == null) {
            String missingId = rootView.getResources().getResourceName(ViewIds4.action_bar_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of any other type fails this cast with a ClassCastException.
        return new ActionBarBinding((ConstraintLayout) rootView, actionBarContainer);
    }
}
