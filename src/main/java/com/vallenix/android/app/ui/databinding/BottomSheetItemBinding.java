/*
 * Binding for a layout whose root is one TextView, exposed both as rootView and as itemTextView,
 * which are the same object. Both inflate overloads pass the created view to bind.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView itemTextView;

    public BottomSheetItemBinding(@NonNull TextView rootView, @NonNull TextView itemTextView) {
        this.rootView = rootView;
        this.itemTextView = itemTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Added to parent by hand only when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetItemBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check keeps null out of both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the item text; a root of another type fails this cast.
        TextView itemTextView = (TextView) rootView;
        return new BottomSheetItemBinding(itemTextView, itemTextView);
    }
}
