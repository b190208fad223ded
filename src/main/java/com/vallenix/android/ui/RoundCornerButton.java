/*
 * Button whose background is a RoundCornerBlurDrawable built once in the constructor from the
 * RoundCornerButton styleable attributes. The two shorter constructors chain into the
 * three-argument one. That constructor reads every attribute into the public fields first, then
 * chooses between a gradient and a solid fill, passes the per-corner radii and adds a shadow when
 * one is configured. Changing the fields afterwards does not rebuild the drawable.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.RoundCornerBlurDrawable;
import com.vallenix.android.ui.R;

@Deprecated
public class RoundCornerButton extends AppCompatButton {

    public int backgroundColor;
    public int borderColor;
    public int borderWidth;
    public int radius;
    public int radiusLeftTop;
    public int radiusRightTop;
    public int radiusLeftBottom;
    public int radiusRightBottom;
    public int startColor;
    public int endColor;
    public int gradientAngle;
    public int shadowBlurRadius;
    public int shadowSpreadRadius;
    public int shadowDx;
    public int shadowDy;
    public int shadowColor;
    public RoundCornerBlurDrawable background;

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes must be read before the drawable is built, since every argument below comes
        // from these fields.
        readAttributes(attrs, defStyle);
        // Color 0 stands for unset, so the gradient needs both ends non-zero. With only startColor
        // set, or with a fully transparent end color, the solid backgroundColor is used instead.
        if (startColor != 0 && endColor != 0) {
            background = new RoundCornerBlurDrawable(startColor, endColor, gradientAngle, borderColor, borderWidth, radius);
        } else {
            background = new RoundCornerBlurDrawable(backgroundColor, borderColor, borderWidth, radius);
        }
        // The per-corner values are passed in the order left-top, right-top, right-bottom,
        // left-bottom, which differs from the field declaration order.
        background.setPadding(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom);
        // A shadow is attached only when the blur or spread radius is positive; offsets and color
        // on their own have no effect.
        if (shadowBlurRadius > 0 || shadowSpreadRadius > 0) {
            background.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowDy, shadowColor,
                    (byte) 15, BlurMaskFilter.Blur.NORMAL);
        }
        setBackground(background);
    }

    public final void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundCornerButton, defStyle, 0);
        // radius is truncated from getDimension and serves as the default for each corner, while
        // getDimensionPixelSize rounds a corner that is set explicitly. For example, 10.6px gives
        // a radius of 10 but an explicit corner of 11.
        radius = (int) a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_radius, 0);
        radiusLeftTop = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_radiusLeftTop, radius);
        radiusRightTop = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_radiusRightTop, radius);
        radiusRightBottom = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_radiusRightBottom, radius);
        radiusLeftBottom = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_radiusLeftBottom, radius);
        backgroundColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_backgroundColor, 0);
        borderColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_borderColor, 0);
        borderWidth = (int) a.getDimension(R.styleable.RoundCornerButton_RoundCornerButton_borderWidth, 0);
        startColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_startColor, 0);
        endColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_endColor, 0);
        // The angle is read as a plain integer with no unit conversion.
        gradientAngle = a.getInteger(R.styleable.RoundCornerButton_RoundCornerButton_angle, 0);

        shadowBlurRadius = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_shadowBlurRadius, 0);
        shadowSpreadRadius = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_shadowSpreadRadius, 0);
        shadowDx = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_shadowDx, 0);
        shadowDy = a.getDimensionPixelSize(R.styleable.RoundCornerButton_RoundCornerButton_shadowDy, 0);
        shadowColor = a.getColor(R.styleable.RoundCornerButton_RoundCornerButton_shadowColor, 0);

        a.recycle();
    }

}
