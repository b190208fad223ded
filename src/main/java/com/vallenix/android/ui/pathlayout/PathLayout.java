/*
 * A ViewGroup whose measuring, drawing and configuration handling fall back to the framework
 * defaults; setting a path manager only triggers a new measure and layout pass.
 */
package com.vallenix.android.ui.pathlayout;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PathManager;

public class PathLayout extends ViewGroup {


    public PathLayout(@NonNull Context context) {
        super(context);
    }

    public PathLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PathLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPathManager(PathManager pathManager) {
        requestLayout();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The default sizing from the measure specs is used, and children are not measured here.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Places no children, so they keep whatever bounds they already had.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {}

    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

}
