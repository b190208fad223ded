/*
 * ConstraintLayout whose extra painting is done by a ShadowDelegate: draw puts the delegate's
 * background and shadow under the layout's own drawing and children, then the delegate's
 * foreground on top, and each size change is passed on after the layout handles it. Constructors
 * call initShadow after super, so the delegate exists before any setter runs. The setters only
 * forward to it, and those returning Shadowable return this for chaining.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ShadowDelegate;
import unnamed.Shadowable;

public class ShadowConstraintLayout extends ConstraintLayout implements Shadowable{

    public ShadowDelegate shadow;

    public ShadowConstraintLayout(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    /**
     * 初始化相关操作
     * @param context 运行的上下文环境
     * @param attrs 参数
     */
    public final void initShadow(Context context, @Nullable AttributeSet attrs) {
        // initShadow is final because constructors call it, so a subclass cannot override it and
        // have it run before the subclass's own fields are set; below API 23 the layer becomes
        // software before the delegate is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        shadow = new ShadowDelegate(this, context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        shadow.drawBackground(canvas);
        shadow.drawShadow(canvas);
        super.draw(canvas);
        shadow.drawForeground(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shadow.onSizeChanged(w, h, oldw, oldh);
    }

    public ShadowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    public Shadowable setShadowOffset(int offsetX, int offsetY, int radius) {
        shadow.setOffset(offsetX, offsetY, radius);
        return this;
    }

    public Shadowable setShadowEnabled(boolean enabled) {
        shadow.setEnabled(enabled);
        return this;
    }

    /** Fills the background with a gradient from startColor to endColor at that angle (degrees). */
    public void setGradient(int startColor, int endColor, int angle) {
        shadow.setGradient(startColor, endColor, angle);
    }

    /** Shows the part of maskView's background that lies behind this view. */
    public void setMaskView(View maskView) {
        shadow.setMaskView(maskView);
    }

    public void setClipEnabled(boolean enabled) {
        shadow.setClipEnabled(enabled);
    }

    public Shadowable setShadowTarget(View view) {
        // The delegate's setTarget gets null as its second argument; only the view is supplied
        // here.
        shadow.setTarget(view, null);
        return this;
    }
}
