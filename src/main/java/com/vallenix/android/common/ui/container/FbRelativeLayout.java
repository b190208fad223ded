/*
 * A RelativeLayout that hands attributes to parseAttributes, either its own attributes at
 * construction or, when built without any, each child's attributes as layout params are generated.
 * The initialized flag decides which of the two paths applies. Constructors call init after the
 * superclass constructor; parseAttributes, setObserver and onVisibilityChanged add nothing in this
 * class.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import unnamed.ViewObserver;

public class FbRelativeLayout extends RelativeLayout {

    /**
     * True only once init has received a non-null attribute set; it stays false for the
     * context-only constructor, which passes null.
     */
    public boolean initialized = false;

    public FbRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, LayoutInflater.from(context), attrs);
    }

    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // With null attributes nothing is parsed and the flag stays false, leaving parsing to
        // generateLayoutParams.
        if (attrs != null) {
            initialized = true;
            parseAttributes(attrs);
        }
    }

    public void parseAttributes(AttributeSet attrs) {}

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // When the layout itself had no attributes, each child's attribute set passed in here is
        // parsed instead; once initialized, children's attributes are not parsed.
        if (!initialized) {
            parseAttributes(attrs);
        }
        return super.generateLayoutParams(attrs);
    }

    public FbRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public FbRelativeLayout(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setObserver(ViewObserver observer) {}
}
