/*
 * A LinearLayout whose three constructors each call init with the context, an inflater from that
 * context and the attributes, null for the context-only constructor. In this class init,
 * setSpaceRender and setObserver do nothing, dispatchDraw and onVisibilityChanged only defer to
 * the superclass, and SpaceRenderer declares no methods. LoadMoreView extends this class.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import unnamed.ViewObserver;

public class FbLinearLayout extends LinearLayout {

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbLinearLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    /**
     * Runs inside the constructor, ahead of any subclass field initializers, so overrides cannot
     * rely on subclass fields.
     */
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {}

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Accepts a renderer without storing it, so passing one changes nothing here.
     */
    public void setSpaceRender(SpaceRenderer spaceRenderer) {}

    public void setObserver(ViewObserver observer) {}

    public interface SpaceRenderer {
    }
}
