/*
 * A Switch whose track width comes from a styled attribute, defaulting to DensityUtils.dp(60).
 * Every constructor reads it, and each measure pass applies it as the minimum width and then
 * writes it into Switch's private mSwitchWidth field.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import java.lang.reflect.Field;

import com.vallenix.android.ui.R;
import unnamed.DensityUtils;

public class SwitchButton extends Switch {
    /**
     * The width in pixels, kept for every later measure pass.
     */
    public int switchWidth;

    public SwitchButton(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // attrs is null from the one-argument constructor, so only the default applies there.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        switchWidth = a.getDimensionPixelSize(R.styleable.SwitchButton_mSwitchWidth, DensityUtils.dp(60));
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setSwitchMinWidth(switchWidth);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // This runs after super.onMeasure so it replaces the width Switch just measured; on
            // failure the stack trace is printed and the measured width stays.
            Field f = Switch.class.getDeclaredField("mSwitchWidth");
            f.setAccessible(true);
            f.setInt(this, switchWidth);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
