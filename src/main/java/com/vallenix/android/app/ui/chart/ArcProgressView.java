/*
 * Draws a semicircular progress gauge from three bitmaps: a background, a foreground shown only
 * inside an arc-shaped band whose sweep follows progress, and an indicator rotated by progress.
 * onDraw fits a 12:7 area into the padded view and draws each bitmap into a square as wide as that
 * area and aligned to its top. A clip to the 12:7 area hides the lower part of the square. The
 * static helpers compute the fitted area, the band path and the indicator angle; buildArcPath
 * writes into one static RectF shared by all instances.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;

/**
 * 半圆形进度视图
 */

public class ArcProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap bgBitmap;
    public Bitmap fgBitmap;
    public Bitmap indicatorBitmap;
    public final Rect bounds = new Rect();
    public final Rect arcBounds = new Rect();
    public final Path path = new Path();
    /**
     * Fraction of the half circle to fill, read as 0 to 1 by the drawing helpers; 0.5 sweeps 90
     * degrees.
     */
    public float progress = 0;

    public ArcProgressView(Context context) {
        super(context);
        initBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    public final void initBitmaps() {
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.report_semicircle_progress_bg);
        fgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.report_semicircle_progress_fg);
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.report_semicircle_progress_indicator);
        // The layout editor preview shows a third of the gauge filled.
        if (isInEditMode()) {
            progress = 0.33f;
        }
    }

    @Override
    public void onDraw(Canvas rawCanvas) {
        super.onDraw(rawCanvas);

        // First holds the padded content area, which is then fitted to 12:7 into arcBounds.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        centerInAspectRatio(bounds, arcBounds);

        // Reused as a square of the fitted width starting at its top; e.g. a 240x140 arcBounds
        // gives a 240x240 square, of which only the top 140 rows survive the clip.
        bounds.set(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.top + arcBounds.width());
        rawCanvas.save();
        rawCanvas.clipRect(arcBounds);

        rawCanvas.drawBitmap(bgBitmap, null, bounds, paint);

        // Nested save so the band clip affects only the foreground and is gone before the
        // indicator is drawn.
        rawCanvas.save();
        buildArcPath(arcBounds, path, progress);
        rawCanvas.clipPath(path);
        rawCanvas.drawBitmap(fgBitmap, null, bounds, paint);
        rawCanvas.restore();

        float rotate = indicatorRotation(progress);
        // Rotating about the square's center turns the indicator around the center of the half
        // circle.
        rawCanvas.rotate(rotate, bounds.centerX(), bounds.centerY());
        rawCanvas.drawBitmap(indicatorBitmap, null, bounds, paint);
        // Matches the first save, dropping the rectangle clip and the rotation.
        rawCanvas.restore();
    }

    /**
     * Maps progress to degrees with dead zones: up to 0.05 gives 0, 0.95 or more gives 169, linear
     * between; e.g. 0.5 gives 0.45 / 0.9 * 169 = 84.5.
     */
    public static float indicatorRotation(float progress) {
        final float min = 0.05f;
        final float max = 0.95f;
        final float maxR = 169;
        float rotate = (Math.max(progress - min, 0) / (max - min)) * maxR;
        return Math.min(rotate, maxR);
    }

    // Fits a 12:7 rectangle centered inside bounds
    public static void centerInAspectRatio(Rect bounds, Rect out) {
        // Cross-multiplying avoids division; a wider area keeps its height and narrows, e.g.
        // 300x140: 2100 > 1680, width 240, left offset 30.
        if (bounds.width() * 7 > bounds.height() * 12) {
            int width = bounds.height() * 12 / 7;
            out.set(bounds.left + (bounds.width() - width) / 2, bounds.top,
                    bounds.left + (bounds.width() + width) / 2, bounds.bottom);
        } else {
            int height = bounds.width() * 7 / 12;
            out.set(bounds.left, bounds.top + (bounds.height() - height) / 2,
                    bounds.right, bounds.top + (bounds.height() + height) / 2);
        }
    }

    /**
     * Builds a closed band: the outer arc starts at 180 degrees and sweeps progress * 180, the
     * inner arc runs back by the same amount, and close joins the ends. Both ovals use top plus
     * width as bottom, so they are circles; for width 240 the insets are 20 and about 43.6.
     */
    public static void buildArcPath(Rect rect, Path path, float progress) {
        float sweepAngle = progress * 180;
        path.reset();
        float outerInset = rect.width() * (2 / 24f);
        arcRect.set(rect.left + outerInset, rect.top + outerInset, rect.right - outerInset, rect.top + rect.width() - outerInset);
        path.arcTo(arcRect, 180, sweepAngle, true);

        float innerInset = rect.width() * (4 / 22f);
        arcRect.set(rect.left + innerInset, rect.top + innerInset, rect.right - innerInset, rect.top + rect.width() - innerInset);
        path.arcTo(arcRect, 180 + sweepAngle, -sweepAngle, false);
        path.close();
    }

    /**
     * Scratch rectangle overwritten on every buildArcPath call by every instance.
     */
    public static final RectF arcRect = new RectF();
}
