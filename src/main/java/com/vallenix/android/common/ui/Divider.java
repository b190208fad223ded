/*
 * A plain View whose constructors all set its background to the divider color resource, so it
 * draws a line or block of that color at whatever size the layout gives it.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.ui.R;

public class Divider extends View {

    public Divider(Context context) {
        super(context);
        initBackground();
    }

    public Divider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBackground();
    }

    public Divider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public final void initBackground() {
        setBackgroundResource(R.color.divider);
    }
}
