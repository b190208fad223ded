/*
 * A ConstraintLayout whose three constructors each call init after the superclass constructor,
 * passing the context, an inflater built from that context, and the attribute set (null for the
 * context-only constructor). Here init, setObserver and the onVisibilityChanged override add no
 * behaviour, so subclasses do their setup by overriding init.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewObserver;

public class FbConstraintLayout extends ConstraintLayout {

    public FbConstraintLayout(@NonNull Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    /**
     * Runs from inside every constructor, before any subclass field initializers have run, so an
     * override must not depend on its own class's fields being assigned yet.
     */
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {}

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setObserver(ViewObserver observer) {}
}
