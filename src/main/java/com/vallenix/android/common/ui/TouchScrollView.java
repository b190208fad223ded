/*
 * A ScrollView whose three constructors forward unchanged to ScrollView and that overrides only
 * onInterceptTouchEvent. Every touch that reaches interception in this view ends in the exception
 * thrown there.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TouchScrollView extends ScrollView {

    public TouchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always throws a NullPointerException.
        throw null;
    }

}
