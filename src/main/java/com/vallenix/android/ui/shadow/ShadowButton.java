/*
 * Text view that lets a ShadowDelegate paint around its normal output: draw layers the delegate's
 * background and shadow under the text view's own drawing and its foreground over it, and size
 * changes reach the delegate after the view's own handling. Each constructor calls initShadow
 * after super, and the setters forward to the delegate, most of them returning this for chaining.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ShadowDelegate;
import unnamed.Shadowable;

public class ShadowButton extends AppCompatTextView implements Shadowable {

    public ShadowDelegate shadow;

    public ShadowButton(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Anything drawn before super.draw ends up beneath the text and the view background;
        // drawForeground covers them.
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

    /**
     * 初始化相关操作
     * @param context 运行的上下文环境
     * @param attrs 参数
     */
    public final void initShadow(Context context, @Nullable AttributeSet attrs) {
        // Below API 23 a software layer is set before the delegate exists, so its painting is
        // rendered in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        shadow = new ShadowDelegate(this, context, attrs);
    }


    public ShadowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    public Shadowable setShadowRadius(int radius) {
        shadow.setRadius(radius);
        return this;
    }

    public Shadowable setShadowPosition(int shadow, int foreground, int background) {
        // The parameter named shadow hides the field, so this.shadow is needed to reach the
        // delegate.
        this.shadow.setPosition(shadow, foreground, background);
        return this;
    }

    public Shadowable setShadowOffset(int offsetX, int offsetY, int radius) {
        shadow.setOffset(offsetX, offsetY, radius);
        return this;
    }

    public Shadowable setShadowColor(int color) {
        shadow.setColor(color);
        return this;
    }

    public void setFillColor(int color) {
        shadow.setFillColor(color);
    }
}
