/*
 * Draws a rounded rectangle with an optional blurred view backdrop, shadow, border and solid or
 * gradient fill, all inside the drawable's bounds. Bounds changes and radius changes go through
 * updateLayout. It fits the requested corner radii into the area left after the shadow inset and
 * derives the inner radii for the fill. Each draw paints the blurred backdrop first, then shadow,
 * border and fill, except that with INNER blur the order is border, fill, shadow. The paint,
 * contentRect and clipPath are shared scratch objects, and several steps recompute contentRect
 * from the bounds before using it. Below API 28 the shadow is prerendered into a quarter-size
 * bitmap when bounds or shadow change, and that bitmap is stretched at draw time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * An extension of {@link Drawable} class, which draws a rounded rectangle.<br>
 * Extend to support:
 * <ul>
 *     <li>Corner radius, each corner can take its own value.</li>
 *     <li>Gradient, with a start and an end color.<br>
 *     Additionally, the gradient angle can be configured as well.</li>
 *     <li>Border, drawn with a solid color or a gradient on the sides selected by flags.</li>
 *     <li>Shadow, one of the most important feature of this class. It also supports how to render
 *     specific parts of shadow.</li>
 *     <li>Blurred background, drawn behind the content.</li>
 * </ul>
 */
public class RoundCornerBlurDrawable extends Drawable {
    /**
     * Shadow geometry in pixels: radius is the blur radius, spread grows the shadow beyond the
     * content, and the offsets shift it. Together they set the inset reserved around the content.
     */
    public int shadowRadius;
    public int shadowSpread;
    public int shadowOffsetX;
    public int shadowOffsetY;
    public int shadowColor;

    /**
     * Border width in pixels; zero makes drawBorder return at once and leaves the fill rect
     * unshrunk.
     */
    public int borderWidth;
    public int borderColor;
    /**
     * A border gradient is used only when both end colors are non-zero; otherwise borderColor is
     * drawn.
     */
    public int borderGradientStart = 0;
    public int borderGradientEnd = 0;
    public int borderGradientAngle = 0;
    /**
     * Bit mask of bordered sides: 1 left, 2 top, 4 right, 8 bottom; 15 means all four.
     */
    public byte borderFlags = 15;
    /**
     * Mode 1 adds borderWidth to the padding and makes isTooSmallFor return false; every other
     * value is handled the same way here.
     */
    public byte borderMode = 0;

    /**
     * Requested corner radii, clamped to zero or more by setPadding.
     */
    public int radiusTopLeft = 0;
    public int radiusTopRight = 0;
    public int radiusBottomRight = 0;
    public int radiusBottomLeft = 0;

    /**
     * Radii fitted to contentRect by updateLayout; used for the outer border, shadow and blur clip
     * shapes.
     */
    public int scaledRadiusTopLeft = 0;
    public int scaledRadiusTopRight = 0;
    public int scaledRadiusBottomRight = 0;
    public int scaledRadiusBottomLeft = 0;

    /**
     * Fill and border-cut radii: the scaled radii minus borderWidth, floored at zero, or all zero
     * when the border leaves no room.
     */
    public int innerRadiusTopLeft = 0;
    public int innerRadiusTopRight = 0;
    public int innerRadiusBottomRight = 0;
    public int innerRadiusBottomLeft = 0;

    /**
     * A solid fill is used unless both gradient colors are non-zero; setBackgroundColor and
     * setGradient clear each other's values.
     */
    public int backgroundColor;
    public int gradientAngle;
    public int gradientStartColor;
    public int gradientEndColor;

    /**
     * Blur style of the shadow mask filter; INNER also makes draw paint the shadow above the
     * border and fill.
     */
    public BlurMaskFilter.Blur blurMode = BlurMaskFilter.Blur.NORMAL;
    /**
     * Bit mask of shadowed sides, with the same bit layout as borderFlags; sides without their bit
     * show no shadow edge.
     */
    public byte cornerFlags = 15;

    /**
     * Kept here so setupWithImpl can pass them on to a newly created blur algorithm.
     */
    public int blurRadius = 15;
    public int downsampleFactor = 4;
    /**
     * The no-op algorithm makes drawBlurredBackground skip drawing until setupWith installs a real
     * one.
     */
    public BlurAlgorithm blurAlgorithm = new NoOpBlurAlgorithm();

    /**
     * Shared by all draw steps; each step sets color, shader and style before drawing, and clears
     * the transfer mode or mask filter it used once it is done.
     */
    public Paint paint;
    /**
     * Scratch rectangle that several methods reset from the bounds and then shrink or shift in
     * place, so between calls it holds whatever the last method left.
     */
    public Rect contentRect;
    public Path clipPath;

    // Drawing cache
    public Bitmap blurBitmap;
    /**
     * Canvas that draws into blurBitmap, the quarter-size shadow cache; both are created only by a
     * bounds change below API 28 when a shadow exists and the size is positive.
     */
    public Canvas blurCanvas;

    /**
     * Instantiate a new drawable instance with a fixed background color.<br>
     * If you need to have a {@link Paint.Style#STROKE} render-style, please specify
     * a background color with {@link Color#TRANSPARENT} and a non-zero border width.
     *
     * @param backgroundColor Background color of the drawable, it will be ignored if
     * both gradient colors are set.
     * @param borderColor Border color of the drawable, it will be ignored if a border gradient is set,
     * or border width is set to 0.
     * @param borderWidth Border width of the drawable.
     * @param radius Corners will be cropped to 4 quarter circles, and this value defines
     * the circle's radius.<br>
     * Note: Corner radius is still limited by the layer's size. That means if you place
     * 2 corner at the same side, their radius will be constrained to half of the layer's
     * size to keep the radius to be positive.
     */
    public RoundCornerBlurDrawable(
            int backgroundColor,
            int borderColor,
            int borderWidth,
            int radius
    ) {
        super();
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        // initPaints must run before setRadius, because setRadius calls updateLayout, which writes
        // into contentRect.
        initPaints();
        setRadius(radius);
    }

    /**
     * Instantiate a new drawable instance with a gradient color.<br>
     * If you need to have a {@link Paint.Style#STROKE} render-style, please specify
     * a background color first with {@link #setBackgroundColor(int)} and a non-zero border width.
     *
     * @param gradientStart Start color of the gradient.
     * @param gradientEnd End color of the gradient, mixed with the start color.
     * @param gradientAngle Gradient angle in degrees, normalized to the range from 0 to 360.
     * @param borderColor Border color of the drawable, it will be ignored if a border gradient is set,
     * or border width is set to 0.
     * @param borderWidth Border width of the drawable.
     * @param radius Corners will be cropped to 4 quarter circles, and this value defines
     * to the circle's radius.<br>
     * Note: Corner radius is still limited by the layer's size. That means 2 corner place
     * at the same side, their radius will be constrained to the half of layer's size to
     * keep the radius to be positive.
     */
    public RoundCornerBlurDrawable(
            int gradientStart,
            int gradientEnd,
            int gradientAngle,
            int borderColor,
            int borderWidth,
            int radius
    ) {
        super();
        // setGradient normalizes the angle and zeroes backgroundColor, so this drawable starts
        // with the gradient fill.
        setGradient(gradientStart, gradientEnd, gradientAngle);
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        initPaints();
        setRadius(radius);
    }

    /**
     * Set up this if you want use blur feature.
     * @param rootView The view whose context provides the blur config.
     * @param blurredView The view witch need to blur.
     */
    public RoundCornerBlurDrawable setupWith(View rootView, View blurredView) {
        // Reads the blur config from the root view's context through the shared provider and hands
        // it to setupWithImpl.
        return setupWithImpl(rootView, blurredView,
                BlurAlgorithm.configProvider.getConfig(rootView.getContext()));
    }

    public RoundCornerBlurDrawable setupWithImpl(
            View rootView,
            View originalView,
            BlurConfig config
    ) {
        // Releases the previous algorithm before replacing it; on the first setup that is the
        // no-op instance.
        blurAlgorithm.destroy();
        blurAlgorithm = new ViewBlurAlgorithm(rootView, originalView, config);
        // Values set earlier through setBlurRadius and setDownsampleFactor carry over to the new
        // algorithm.
        blurAlgorithm.setBlurRadius(blurRadius);
        blurAlgorithm.setDownsampleFactor(downsampleFactor);

        // Follow the attach state of originalView
        originalView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Without hardware acceleration the algorithm is never marked attached; only an
                // error is logged.
                if (!originalView.isHardwareAccelerated()) {
                    Log.e("", "BlurView can't be used in not hardware-accelerated window!");
                } else {
                    // Reads the field when the event fires, so the listener acts on whichever
                    // algorithm the drawable holds at that time.
                    blurAlgorithmOf(RoundCornerBlurDrawable.this).setAttached(true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                blurAlgorithmOf(RoundCornerBlurDrawable.this).setAttached(false);
            }
        });
        return this;
    }

    @Override
    public void setAlpha(int alpha) {
        // Not supported
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Not supported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * @return Horizontal space reserved around the content for the shadow.
     */
    public int getHorizontalInset() {
        // Example: spread 4, radius 8 and offsetX -6 give 4 + 8 + 6 = 18 px on each horizontal
        // side, since both sides reserve the offset's magnitude.
        return shadowSpread + shadowRadius + Math.abs(shadowOffsetX);
    }

    /**
     * @return Vertical space reserved around the content for the shadow.
     */
    public int getVerticalInset() {
        return shadowSpread + shadowRadius + Math.abs(shadowOffsetY);
    }

    /**
     * Get the distance between layer's left-edge to where we can do drawing actually.
     */
    public int getPaddingLeft() {
        // With borderMode 1 the border width is reserved on top of the shadow inset.
        return getHorizontalInset()
                + (borderMode == 1 ? borderWidth : 0);
    }

    /**
     * Get the distance between layer's top-edge to where we can do drawing actually.
     */
    public int getPaddingTop() {
        return getVerticalInset()
                + (borderMode == 1 ? borderWidth : 0);
    }

    public boolean needsOffscreenBuffer() {
        // True when a shadow is drawn or a mode-1 border is used.
        return hasShadow()
                || (borderWidth > 0 && borderMode == 1);
    }

    public BlurAlgorithm getBlurAlgorithm() {
        return blurAlgorithm;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Radii are refitted to the new size before the legacy shadow bitmap is drawn from them.
        updateLayout();
        // Below API 28 the shadow is rendered here once into a cached bitmap instead of on every
        // draw.
        if (Build.VERSION.SDK_INT < 28
                && hasShadow()
                && bounds.width() > 0 && bounds.height() > 0
        ) {
            // The bitmap is a quarter of the bounds on each axis, matching the 1/4 scale in
            // updateBlurBitmap; bounds of 400x200 give a 100x50 bitmap.
            int scaledWidth = bounds.width() >> 2;
            int scaledHeight = bounds.height() >> 2;
            // The old bitmap is recycled before it is replaced, and the canvas is reused and
            // pointed at the new one.
            if (blurBitmap != null) {
                blurBitmap.recycle();
            }
            blurBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
            if (blurCanvas == null) {
                blurCanvas = new Canvas();
            }
            blurCanvas.setBitmap(blurBitmap);
            updateBlurBitmap();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawBlurredBackground(canvas);
        // INNER blur keeps the shadow inside the shape, so it is drawn last, over border and fill;
        // other modes draw it first, underneath them.
        if (blurMode == BlurMaskFilter.Blur.INNER) {
            drawBorder(canvas);
            drawBackground(canvas);
            drawShadow(canvas);
        } else {
            drawShadow(canvas);
            drawBorder(canvas);
            drawBackground(canvas);
        }
    }

    public boolean hasShadow() {
        // A transparent color, or all four geometry values zero, means no shadow.
        return shadowColor != Color.TRANSPARENT
                && (shadowRadius != 0 || shadowSpread != 0
                || shadowOffsetX != 0 || shadowOffsetY != 0);
    }

    public RoundCornerBlurDrawable setBlurRadius(int blurRadius) {
        blurAlgorithm.setBlurRadius(blurRadius);
        this.blurRadius = blurRadius;

        return this;
    }

    public final boolean isTooSmallFor(Rect contentRect) {
        // Mode-1 borders sit outside the content and a zero width takes no room, so neither case
        // can make the content too small.
        if (borderMode == 1 || borderWidth == 0) {
            return false;
        }
        // Check horizontal
        int paddingTotal = 0;
        // Sums the border widths on the bordered sides of each axis. Example: width 10 on left and
        // right (flags 1 and 4) against a 15 px wide rect gives 20 > 15, so the result is true.
        if (hasBorderFlag((byte) 1)) {
            paddingTotal += borderWidth;
        }
        if (hasBorderFlag((byte) 4)) {
            paddingTotal += borderWidth;
        }
        if (paddingTotal > contentRect.width()) {
            return true;
        }
        // Check vertical
        paddingTotal = 0;
        if (hasBorderFlag((byte) 2)) {
            paddingTotal += borderWidth;
        }
        if (hasBorderFlag((byte) 8)) {
            paddingTotal += borderWidth;
        }
        return paddingTotal > contentRect.height();
    }

    public RoundCornerBlurDrawable setPadding(
            int paddingTopLeft,
            int paddingTopRight,
            int paddingBottomLeft,
            int paddingBottomRight
    ) {
        // Sets the four corner radii, in top-left, top-right, bottom-left, bottom-right argument
        // order, with negatives clamped to zero, then refits them.
        radiusTopLeft = Math.max(paddingTopLeft, 0);
        radiusTopRight = Math.max(paddingTopRight, 0);
        radiusBottomLeft = Math.max(paddingBottomLeft, 0);
        radiusBottomRight = Math.max(paddingBottomRight, 0);
        updateLayout();

        return this;
    }

    public RoundCornerBlurDrawable setShadow(
            int shadowRadius,
            int shadowSpread,
            int shadowOffsetX,
            int shadowOffsetY,
            int shadowColor,
            byte cornerFlags,
            BlurMaskFilter.Blur blurMode
    ) {
        // Only stores the values; the shadow rect is worked out at draw time from these fields.
        this.shadowRadius = shadowRadius;
        this.shadowSpread = shadowSpread;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;
        this.shadowColor = shadowColor;
        this.cornerFlags = cornerFlags;
        this.blurMode = blurMode;
        // Below API 28 the cached shadow bitmap has to be rebuilt, so the bounds handling is rerun
        // with the current bounds.
        if (Build.VERSION.SDK_INT < 28) {
            if (hasShadow()) {
                onBoundsChange(getBounds());
            }
        }
        return this;
    }

    public RoundCornerBlurDrawable setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // Zeroing the gradient colors makes drawBackground take the solid-color branch.
        this.gradientStartColor = 0;
        this.gradientEndColor = 0;

        return this;
    }

    public RoundCornerBlurDrawable setGradient(int start, int end, int angle) {
        // Normalizes the angle to [0, 360): -90 % 360 is -90, plus 360 gives 270; 450 gives 90.
        this.gradientAngle = angle % 360;
        if (gradientAngle < 0) {
            gradientAngle += 360;
        }
        this.gradientStartColor = start;
        this.gradientEndColor = end;
        this.backgroundColor = 0;

        return this;
    }

    public RoundCornerBlurDrawable setDownsampleFactor(int downsampleFactor) {
        blurAlgorithm.setDownsampleFactor(downsampleFactor);
        this.downsampleFactor = downsampleFactor;
        return this;
    }

    public RoundCornerBlurDrawable setBlurEnabled(boolean enabled) {
        // Only forwarded; no field keeps this value, so a later setupWithImpl does not reapply it.
        blurAlgorithm.setBlurEnabled(enabled);
        return this;
    }

    public RoundCornerBlurDrawable setBorderWidth(int width) {
        // Inner radii depend on this width, but only updateLayout recomputes them, and it runs on
        // bounds or radius changes.
        this.borderWidth = width;
        return this;
    }

    public void setBorder(byte borderFlags, byte borderMode) {
        this.borderFlags = borderFlags;
        this.borderMode = borderMode;
    }

    public RoundCornerBlurDrawable setBorderGradient(int start, int end, int angle) {
        this.borderGradientStart = start;
        this.borderGradientEnd = end;
        // The angle is used as given, without the normalization that setGradient applies.
        this.borderGradientAngle = angle;

        return this;
    }

    public RoundCornerBlurDrawable setRadius(int radius) {
        return setPadding(radius, radius, radius, radius);
    }

    public final boolean hasBorderFlag(byte flag) {
        // Every bit of flag must be set, so a multi-bit flag tests all of its sides at once.
        return (borderFlags & flag) == flag;
    }

    public final boolean hasCornerFlag(byte flag) {
        // Same test on cornerFlags; passing 15 asks whether every side has a shadow.
        return (cornerFlags & flag) == flag;
    }

    public static void buildRoundRectPath(
            Path path,
            Rect bounds,
            int tl,
            int tr,
            int br,
            int bl
    ) {
        // Rewinds so the same Path object can be rebuilt on each draw; the outline starts on the
        // left edge just below the top-left arc and runs clockwise.
        path.rewind();
        path.moveTo(bounds.left, bounds.top + tl);
        // Top-left corner
        if (tl > 0) {
            // Each arc is a quarter of an oval in a 2r by 2r box at its corner; for tl 10 at (0,
            // 0) the box is (0, 0, 20, 20), sweeping 90 degrees from 180.
            path.arcTo(bounds.left, bounds.top, bounds.left + (tl << 1), bounds.top + (tl << 1),
                    180, 90, false);
        }
        path.lineTo(bounds.right - tr, bounds.top);
        // Top-right
        if (tr > 0) {
            path.arcTo(bounds.right - (tr << 1), bounds.top, bounds.right, bounds.top + (tr << 1),
                    -90, 90, false);
        }
        path.lineTo(bounds.right, bounds.bottom - br);
        // Bottom-right
        if (br > 0) {
            path.arcTo(bounds.right - (br << 1), bounds.bottom - (br << 1), bounds.right, bounds.bottom,
                    0, 90, false);
        }
        path.lineTo(bounds.left + bl, bounds.bottom);
        // Bottom-left
        if (bl > 0) {
            path.arcTo(bounds.left, bounds.bottom - (bl << 1), bounds.left + (bl << 1), bounds.bottom,
                    90, 90, false);
        }
        path.lineTo(bounds.left, bounds.top + tl);
        path.close();
        // Intersect with bounds
        Path rectPath = new Path();
        rectPath.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
        path.op(rectPath, Path.Op.INTERSECT);
        path.setFillType(Path.FillType.WINDING);
    }

    /**
     * Creates the shared paint, scratch rect and path; this must run before updateLayout, which
     * writes into contentRect.
     */
    public final void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        contentRect = new Rect();
        clipPath = new Path();
    }

    public final void updateLayout() {
        Rect bounds = getBounds();
        int horizontalInset = getHorizontalInset();
        int verticalInset = getVerticalInset();
        // contentRect is the bounds inset by the shadow space only; the draw steps apply border
        // insets later.
        contentRect.set(bounds.left + horizontalInset,
                bounds.top + verticalInset,
                bounds.right - horizontalInset,
                bounds.bottom - verticalInset);

        // When the shadow insets leave no positive width and height, the else branch sets every
        // radius to zero.
        if (contentRect.width() > 0 && contentRect.height() > 0) {
            // Keep radius ratio when any side's length is not enough
            float scale = 1.0f;
            float preciseScale;
            // The scale is the smallest ratio of a side length to the sum of two radii, capped at
            // 1, so all radii shrink by the same factor. Example: width 100 with top radii 80 and
            // 80 gives 100 / 160 = 0.625, so both become 50. A zero sum divides to infinity in
            // float and never lowers the scale.
            preciseScale = (float) contentRect.width() / (float) (radiusTopLeft + radiusTopRight);
            if (preciseScale < scale) {
                scale = preciseScale;
            }
            preciseScale = (float) contentRect.height() / (float) (radiusTopRight + radiusBottomLeft);
            if (preciseScale < scale) {
                scale = preciseScale;
            }
            preciseScale = (float) contentRect.width() / (float) (radiusBottomLeft + radiusBottomRight);
            if (preciseScale < scale) {
                scale = preciseScale;
            }
            preciseScale = (float) contentRect.height() / (float) (radiusTopLeft + radiusBottomRight);
            if (preciseScale < scale) {
                scale = preciseScale;
            }

            // The int cast truncates, so 62.5 becomes 62.
            scaledRadiusTopLeft = (int) (radiusTopLeft * scale);
            scaledRadiusTopRight = (int) (radiusTopRight * scale);
            scaledRadiusBottomRight = (int) (radiusBottomRight * scale);
            scaledRadiusBottomLeft = (int) (radiusBottomLeft * scale);

            // Calculate inner radius
            if (borderWidth <= 0) {
                innerRadiusTopLeft = scaledRadiusTopLeft;
                innerRadiusTopRight = scaledRadiusTopRight;
                innerRadiusBottomRight = scaledRadiusBottomRight;
                innerRadiusBottomLeft = scaledRadiusBottomLeft;
            } else if (isTooSmallFor(contentRect)) {
                // The border uses up the rect, so drawBackground draws nothing and these radii are
                // zero.
                innerRadiusTopLeft = 0;
                innerRadiusTopRight = 0;
                innerRadiusBottomRight = 0;
                innerRadiusBottomLeft = 0;
            } else {
                // Each inner radius is the outer one minus the border width, floored at zero:
                // outer 12 with border 4 gives 8, and outer 3 gives 0. The width is subtracted at
                // every corner, whatever the border flags.
                innerRadiusTopLeft = scaledRadiusTopLeft <= borderWidth
                        ? 0
                        : scaledRadiusTopLeft - borderWidth;
                innerRadiusTopRight = scaledRadiusTopRight <= borderWidth
                        ? 0
                        : scaledRadiusTopRight - borderWidth;
                innerRadiusBottomRight = scaledRadiusBottomRight <= borderWidth
                        ? 0
                        : scaledRadiusBottomRight - borderWidth;
                innerRadiusBottomLeft = scaledRadiusBottomLeft <= borderWidth
                        ? 0
                        : scaledRadiusBottomLeft - borderWidth;
            }
        } else {
            scaledRadiusTopLeft = 0;
            scaledRadiusTopRight = 0;
            scaledRadiusBottomRight = 0;
            scaledRadiusBottomLeft = 0;

            innerRadiusTopLeft = 0;
            innerRadiusTopRight = 0;
            innerRadiusBottomLeft = 0;
            innerRadiusBottomRight = 0;
        }
    }

    public final void drawBlurredBackground(Canvas canvas) {
        // No blur has been set up, so there is nothing to draw behind the content.
        if (blurAlgorithm instanceof NoOpBlurAlgorithm) {
            return;
        }

        // Clips to the rounded content shape so the blurred image keeps its corners; save and
        // restore keep the clip from reaching later steps.
        canvas.save();
        buildRoundRectPath(clipPath, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                scaledRadiusBottomRight, scaledRadiusBottomLeft);
        canvas.clipPath(clipPath);
        blurAlgorithm.draw(canvas);
        canvas.restore();
    }

    public final void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }

        Rect bounds = getBounds();
        int horizontalInset = getHorizontalInset();
        int verticalInset = getVerticalInset();

        // Update bounds & path
        contentRect.set(bounds.left + horizontalInset,
                bounds.top + verticalInset,
                bounds.right - horizontalInset,
                bounds.bottom - verticalInset);
        // Outer border outline with the fitted radii; it is filled solid, and then the inner shape
        // is punched out of it.
        Path path = new Path();
        buildRoundRectPath(path, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                scaledRadiusBottomRight, scaledRadiusBottomLeft);

        // Apply border color at first
        if (borderGradientStart == 0 || borderGradientEnd == 0) {
            paint.setColor(borderColor);
            paint.setShader(null);
        } else {
            float w = contentRect.right - contentRect.left;
            float h = contentRect.bottom - contentRect.top;
            double hypotenuse = Math.sqrt(w * w + h * h);
            // The gradient line is centered, and its half-length is half the diagonal times the
            // cosine of the angle between the diagonal and the gradient direction. Example: at
            // 100x100 and angle 0, |pi/2 - atan(1)| = pi/4, and 141.4 * 0.707 / 2 = 50, so the
            // stops sit 50 px on either side of the center and span the width.
            double outlineToLongEdgeDegrees
                    = Math.abs(Math.toRadians(Math.abs(90 - borderGradientAngle % 180))
                        - Math.atan(w / h));
            double mLength = hypotenuse * Math.cos(outlineToLongEdgeDegrees) / 2.0f;
            float stopXChange = (float) (mLength * Math.cos(Math.toRadians(borderGradientAngle)));
            float stopYChange = (float) (mLength * Math.sin(Math.toRadians(borderGradientAngle)));
            // The center is half the bounds width and height, measured from the canvas origin.
            float centerX = bounds.width() >> 1;
            float centerY = bounds.height() >> 1;
            Shader shader = new LinearGradient(
                    centerX + stopXChange, centerY + stopYChange,
                    centerX - stopXChange, centerY - stopYChange,
                    borderGradientStart, borderGradientEnd, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Opaque white, so the paint's alpha does not fade the shader colors.
            paint.setColor(Color.WHITE);
        }
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);

        // When the borders meet, no layer or cut is made, and the whole outer shape is filled with
        // the border paint.
        boolean tooSmall = isTooSmallFor(contentRect);
        int saveLayerCount = 0;
        // The layer confines the DST_OUT cut to the border's own pixels, so punching the hole does
        // not erase what was drawn earlier, such as the blurred backdrop or the shadow.
        if (!tooSmall) {
            // Create an offscreen layer at first
            saveLayerCount = canvas.saveLayer(contentRect.left, contentRect.top,
                    contentRect.right, contentRect.bottom, null, Canvas.ALL_SAVE_FLAG);
        }

        // Draw a solid border
        canvas.drawPath(path, paint);

        // Cut out the inner area
        if (!tooSmall) {
            // Clip out the area inside the border
            Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            // DST_OUT removes layer pixels wherever the inner shape is drawn, which leaves only
            // the ring of the border.
            paint.setXfermode(xfermode);
            // The inner shape is inset only on sides whose border flag is set, so unset sides stay
            // flush with the outer edge.
            contentRect.set(
                    hasBorderFlag((byte) 1) ?
                            contentRect.left + borderWidth : contentRect.left,
                    hasBorderFlag((byte) 2) ?
                            contentRect.top + borderWidth : contentRect.top,
                    hasBorderFlag((byte) 4) ?
                            contentRect.right - borderWidth : contentRect.right,
                    hasBorderFlag((byte) 8) ?
                            contentRect.bottom - borderWidth : contentRect.bottom
            );
            buildRoundRectPath(path, contentRect,
                    innerRadiusTopLeft, innerRadiusTopRight,
                    innerRadiusBottomRight, innerRadiusBottomLeft);
            // The shader is dropped because only the cut's coverage matters; the transfer mode is
            // cleared afterwards because later steps share the paint.
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);
            paint.setXfermode(null);

            // Merges the layer, which now holds only the border ring, back onto the canvas.
            canvas.restoreToCount(saveLayerCount);
        }
    }

    public final void drawBackground(Canvas canvas) {
        Rect bounds = getBounds();
        int horizontalInset = getHorizontalInset();
        int verticalInset = getVerticalInset();

        // Update bounds
        contentRect.set(bounds.left + horizontalInset,
                bounds.top + verticalInset,
                bounds.right - horizontalInset,
                bounds.bottom - verticalInset);
        // Nothing is drawn when the bordered sides use up the rect; the border alone then covers
        // the shape.
        if (isTooSmallFor(contentRect)) {
            // No room to draw content
            return;
        }

        // The fill is inset by the border only on the flagged sides.
        if (borderWidth > 0) {
            if (hasBorderFlag((byte) 1)) {
                contentRect.left += borderWidth;
            }
            if (hasBorderFlag((byte) 2)) {
                contentRect.top += borderWidth;
            }
            if (hasBorderFlag((byte) 4)) {
                contentRect.right -= borderWidth;
            }
            if (hasBorderFlag((byte) 8)) {
                contentRect.bottom -= borderWidth;
            }
        }

        // Render the body
        paint.setStyle(Paint.Style.FILL);

        // The gradient is used only when both colors are non-zero, the same rule as for the
        // border.
        if (gradientStartColor == 0 || gradientEndColor == 0) {
            paint.setColor(backgroundColor);
            paint.setShader(null);
        } else {
            float w = contentRect.right - contentRect.left;
            float h = contentRect.bottom - contentRect.top;
            double hypotenuse = Math.sqrt(w * w + h * h);
            double outlineToLongEdgeDegrees
                    = Math.abs(Math.toRadians(Math.abs(90 - gradientAngle % 180))
                    - Math.atan(w / h));
            double mLength = hypotenuse * Math.cos(outlineToLongEdgeDegrees) / 2.0f;
            float stopXChange = (float) (mLength * Math.cos(Math.toRadians(gradientAngle)));
            float stopYChange = (float) (mLength * Math.sin(Math.toRadians(gradientAngle)));
            float centerX = bounds.width() >> 1;
            float centerY = bounds.height() >> 1;
            Shader shader = new LinearGradient(
                    centerX + stopXChange, centerY + stopYChange,
                    centerX - stopXChange, centerY - stopYChange,
                    gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setColor(Color.WHITE);
        }
        // Built into clipPath, which the blur and shadow steps also rebuild each time they draw.
        buildRoundRectPath(clipPath, contentRect,
                innerRadiusTopLeft, innerRadiusTopRight,
                innerRadiusBottomRight, innerRadiusBottomLeft);
        canvas.drawPath(clipPath, paint);
    }

    public final void drawShadow(Canvas canvas) {
        if (!hasShadow()) {
            return;
        }
        // Below API 28 the cached bitmap is stretched instead of blurring a path on each draw.
        if (Build.VERSION.SDK_INT < 28) {
            drawShadowLegacy(canvas);
        } else {
            drawShadowApi28(canvas);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public final void drawShadowApi28(Canvas canvas) {
        Rect bounds = getBounds();
        // Spread is left out of this inset, so the shadow shape is spread pixels larger on each
        // side than the content, and then the whole rect is moved by the offsets. Example: bounds
        // 0 to 200, radius 10, spread 5 and no offset put the shadow at 10 to 190 and the content
        // at 15 to 185.
        int horizontalInset = shadowRadius + Math.abs(shadowOffsetX);
        int verticalInset = shadowRadius + Math.abs(shadowOffsetY);

        contentRect.set(bounds.left + horizontalInset + shadowOffsetX,
                bounds.top + verticalInset + shadowOffsetY,
                bounds.right - horizontalInset + shadowOffsetX,
                bounds.bottom - verticalInset + shadowOffsetY);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        paint.setShader(null);
        if (shadowRadius > 0) {
            // The mask filter blurs the filled shape by shadowRadius; with radius 0 the shadow is
            // a hard-edged shape.
            paint.setMaskFilter(new BlurMaskFilter(shadowRadius, blurMode));
        }
        // The shadow is on every side, so no clip is needed.
        if (hasCornerFlag((byte) 15)) {
            // All sides are allowed to be drawn
            // Draw directly without needing canvas clip
            buildRoundRectPath(clipPath, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                    scaledRadiusBottomRight, scaledRadiusBottomLeft);
            canvas.drawPath(clipPath, paint);
        } else {
            // Calculate clip rect and apply canvas clip
            float left = hasCornerFlag((byte) 1) ?
                    bounds.left : contentRect.left - shadowOffsetX;
            float top = hasCornerFlag((byte) 2) ?
                    bounds.top : contentRect.top - shadowOffsetY;
            float right = hasCornerFlag((byte) 4) ?
                    bounds.right : contentRect.right - shadowOffsetX;
            float bottom = hasCornerFlag((byte) 8) ?
                    bounds.bottom : contentRect.bottom - shadowOffsetY;
            // Stretch the sides without shadow to the bounds
            contentRect.left = hasCornerFlag((byte) 1) ?
                    contentRect.left : bounds.left;
            contentRect.top = hasCornerFlag((byte) 2) ?
                    contentRect.top : bounds.top;
            contentRect.right = hasCornerFlag((byte) 4) ?
                    contentRect.right : bounds.right;
            contentRect.bottom = hasCornerFlag((byte) 8) ?
                    contentRect.bottom : bounds.bottom;

            // Apply clip
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            // Draw shadow
            buildRoundRectPath(clipPath, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                    scaledRadiusBottomRight, scaledRadiusBottomLeft);
            canvas.drawPath(clipPath, paint);
            canvas.restore();
        }
        // Cleared because the shared paint would otherwise blur whatever is drawn after the
        // shadow.
        paint.setMaskFilter(null);
    }

    public final void drawShadowLegacy(Canvas canvas) {
        // The cache is missing when the last bounds change had no shadow or no positive size.
        if (blurBitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        // Partial shadows are clipped to the shadow inset on unflagged sides; unlike the API 28
        // path, this clip gets no offset correction.
        if (!hasCornerFlag((byte) 15)) {
            int horizontalInset = shadowRadius + Math.abs(shadowOffsetX);
            int verticalInset = shadowRadius + Math.abs(shadowOffsetY);
            contentRect.set(bounds.left + horizontalInset,
                    bounds.top + verticalInset,
                    bounds.right - horizontalInset,
                    bounds.bottom - verticalInset);
            // Set canvas range
            int left = hasCornerFlag((byte) 1) ?
                    bounds.left : contentRect.left;
            int top = hasCornerFlag((byte) 2) ?
                    bounds.top : contentRect.top;
            int right = hasCornerFlag((byte) 4) ?
                    bounds.right : contentRect.right;
            int bottom = hasCornerFlag((byte) 8) ?
                    bounds.bottom : contentRect.bottom;
            canvas.clipRect(left, top, right, bottom);
        }
        // Make use of previous downscaled-bitmap to draw
        canvas.drawBitmap(blurBitmap, null, bounds, null);
        canvas.restore();
    }

    /**
     * Update the down-scaled shadow bitmap.
     */
    public final void updateBlurBitmap() {
        // Does nothing until onBoundsChange has created the bitmap.
        if (blurBitmap == null) {
            return;
        }
        Rect bounds = getBounds();

        // Same rect as the API 28 shadow: the insets leave out spread, and then the rect is moved
        // by the offsets.
        int paddingH = shadowRadius + Math.abs(shadowOffsetX);
        int paddingV = shadowRadius + Math.abs(shadowOffsetY);
        contentRect.set(bounds.left + paddingH + shadowOffsetX,
                bounds.top + paddingV + shadowOffsetY,
                bounds.right - paddingH + shadowOffsetX,
                bounds.bottom - paddingV + shadowOffsetY);

        // Init blurPaint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        paint.setShader(null);
        if (shadowRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(shadowRadius, blurMode));
        }
        // Clear the previous shadow
        blurBitmap.eraseColor(Color.TRANSPARENT);
        blurCanvas.save();
        // Scaling by 1/4 and translating by the bounds origin maps the full-size bounds onto the
        // quarter-size bitmap: a point at bounds.left + 40 lands at x 10.
        blurCanvas.scale(1.0f / 4, 1.0f / 4);
        blurCanvas.translate(-bounds.left, -bounds.top);
        // Stretch the sides without shadow to the bounds
        if (!hasCornerFlag((byte) 15)) {
            if (!hasCornerFlag((byte) 1)) {
                contentRect.left = bounds.left;
            }
            if (!hasCornerFlag((byte) 2)) {
                contentRect.top = bounds.top;
            }
            if (!hasCornerFlag((byte) 4)) {
                contentRect.right = bounds.right;
            }
            if (!hasCornerFlag((byte) 8)) {
                contentRect.bottom = bounds.bottom;
            }
        }
        // Draw to memory shadow
        buildRoundRectPath(clipPath, contentRect, scaledRadiusTopLeft, scaledRadiusTopRight,
                scaledRadiusBottomRight, scaledRadiusBottomLeft);
        blurCanvas.drawPath(clipPath, paint);
        // Restores the matrix so the next rebuild starts from identity, then clears the shared
        // paint's mask filter.
        blurCanvas.restore();
        paint.setMaskFilter(null);
    }

    @NonNull
    @Override
    public String toString() {
        // Flags are printed in binary, so borderFlags 15 shows as 1111.
        return "RoundCornerDrawable: bg=#" + Integer.toHexString(backgroundColor)
                + ", gradient=[#" + Integer.toHexString(gradientStartColor) + "/"
                + "#" + Integer.toHexString(gradientEndColor) + "/" + gradientAngle + "], "
                + "border=[" + borderWidth + "/" + "#" + Integer.toHexString(borderColor) + "/"
                + Integer.toBinaryString(borderFlags) + "/" + borderMode + "], "
                + "radius=[" + radiusTopLeft + "/" + radiusTopRight + "/"
                + radiusBottomRight + "/" + radiusBottomLeft + "], "
                + "shadow=[" + shadowRadius + "/" + shadowSpread + "/" + shadowOffsetX
                + "/" + shadowOffsetY + "/#" + Integer.toHexString(shadowColor) + "/" + blurMode
                + "/" + Integer.toBinaryString(cornerFlags) + "], "
                + "rect=" + getBounds().toString();
    }

    /**
     * Returns a new path of the fill area, the same shape drawBackground fills, or an empty path
     * when the border leaves no room.
     */
    public Path buildInnerPath() {
        Rect bounds = getBounds();
        int horizontalInset = getHorizontalInset();
        int verticalInset = getVerticalInset();
        contentRect.set(bounds.left + horizontalInset,
                bounds.top + verticalInset,
                bounds.right - horizontalInset,
                bounds.bottom - verticalInset);

        Path path = new Path();
        if (isTooSmallFor(contentRect)) {
            // No room to draw content
            return path;
        }

        if (borderWidth > 0) {
            if (hasBorderFlag((byte) 1)) {
                contentRect.left += borderWidth;
            }
            if (hasBorderFlag((byte) 2)) {
                contentRect.top += borderWidth;
            }
            if (hasBorderFlag((byte) 4)) {
                contentRect.right -= borderWidth;
            }
            if (hasBorderFlag((byte) 8)) {
                contentRect.bottom -= borderWidth;
            }
        }

        // Render the body
        paint.setStyle(Paint.Style.FILL);

        buildRoundRectPath(path, contentRect,
                innerRadiusTopLeft, innerRadiusTopRight,
                innerRadiusBottomRight, innerRadiusBottomLeft);
        return path;
    }

    /**
     * Static accessor the attach listener uses to read the current algorithm.
     */
    public static BlurAlgorithm blurAlgorithmOf(RoundCornerBlurDrawable drawable) {
        return drawable.blurAlgorithm;
    }
}
