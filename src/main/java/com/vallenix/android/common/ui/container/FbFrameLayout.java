/*
 * A FrameLayout whose three constructors all end by calling init with the context, an inflater
 * from that context and the attributes (null when only a context is given). In this class init,
 * setObserver and onVisibilityChanged leave the base behaviour unchanged, leaving init as the
 * override point for subclasses.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import unnamed.ViewObserver;

public class FbFrameLayout extends FrameLayout {

    public FbFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbFrameLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    /**
     * Called during construction, so a subclass override runs before that subclass's field
     * initializers.
     */
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {}

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setObserver(ViewObserver observer) {}
}
