package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.vallenix.android.ui.R;

/**
 * A {@link android.widget.CheckedTextView} that will automatically adjust its
 * text size to fit within the bounds of the View. Every time we need to resize,
 * we will perform a binary search for the best text size.
 */
public class AutoResizeCheckedTextView extends CheckedTextView {

    /**
     * The maximum text size.
     */
    public float maxTextSize = 1000;

    /**
     * The minimum text size.
     */
    public float minTextSize = 5;

    /**
     * False unless the textSize needs to be adjusted.
     */
    public boolean needsResize;

    /**
     * An internal {@link TextPaint} object used for measuring text size.
     */
    public TextPaint paint;

    /**
     * When true, resizeText only requires the text to fit the width on one line; the predicted
     * wrapped height is ignored.
     */
    public boolean limitWidthOnly;

    /**
     * The current line spacing multiplier.
     */
    public float lineSpacingMultiplier = 1.0f;

    /**
     * The current line spacing extra spacing.
     */
    public float lineSpacingExtra = 0.0f;

    /**
     * Simple constructor, makes sure to call
     * {@link #readAttributes(Context, AttributeSet)}.
     *
     * @param context
     * @see android.view.View#View(Context)
     */
    public AutoResizeCheckedTextView(Context context) {
        super(context);
        needsResize = false;
        // With null attrs only the paint is created; the size bounds stay at the field defaults of
        // 1000 and 5 px and limitWidthOnly stays false.
        readAttributes(context, null);
    }

    /**
     * Calculates the estimated height of the text inside an auto resize text
     * view.
     *
     * @param text        An instance of a {@link CharSequence} to measure.
     * @param targetWidth Can be set with a {@link TextView#getMeasuredWidth()}.
     * @return An estimated height of the target text.
     */
    public final int measureHeight(CharSequence text, int targetWidth) {

        // create static layout to measure the predicted height
        StaticLayout predictedLayout = new StaticLayout(text, paint, targetWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
                true);

        // return the measured height
        return predictedLayout.getHeight();

    }

    /**
     * Initialize this {@link AutoResizeCheckedTextView} by reading in the correct
     * attributes and initializing member fields.
     *
     * @param context
     * @param attrs
     */
    public final void readAttributes(final Context context,
                                     final AttributeSet attrs) {

        // keep reference to paint object
        paint = new TextPaint();

        // read the attributes of this instance
        if (null != attrs) {
            // obtain attributes
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.AutoResizeCheckedTextView, 0, 0);

            // getDimension returns pixels, so both bounds compare directly with the paint's pixel
            // text sizes; the fallbacks 1000 and 5 are raw pixels, not sp.
            maxTextSize = typedArray.getDimension(
                    R.styleable.AutoResizeCheckedTextView_maxFontSize, 1000);

            minTextSize = typedArray.getDimension(
                    R.styleable.AutoResizeCheckedTextView_minFontSize, 5);

            limitWidthOnly = typedArray.getBoolean(
                    R.styleable.AutoResizeCheckedTextView_limitWidthOnly, false);
        }
    }

    /**
     * Resize the text size with default width and height.
     */
    public final void resizeText(final String text, final int width,
                                 final int height) {

        // do not resize if the view does not have dimensions
        if (width <= 0 || height <= 0) {
            // Returning here leaves needsResize as it was, so a pending resize is retried on the
            // next draw once the view has a size.
            return;
        }

        // get the available width of the text view
        final int availableWidth = width - getPaddingLeft()
                - getPaddingRight();

        // get the available height of the text view
        final int availableHeight = height - getPaddingTop()
                - getPaddingBottom();

        // get the height of text
        int availableTextWidth, textHeight;

        // copy the paint to avoid paint intterupt effect to our auto resize.
        paint.set(getPaint());

        // initialize bestTextSize to the lowest acceptable size
        float bestTextSize = this.minTextSize;

        // initialize high to the highest acceptable size
        float bqHigh = this.maxTextSize;

        // Binary search over pixel sizes. An accepted probe moves the low bound to probe + 1 and a
        // rejected one moves the high bound to probe - 1, so the size kept at the end is
        // bestTextSize - 1. Example: bounds 5 and 1000 give a first probe of 502.5.
        while (bestTextSize <= bqHigh) {

            // determines the middle size between the current best size and the
            // upper size
            float textSize = (bestTextSize + bqHigh) / 2;

            // set the paint text size
            paint.setTextSize(textSize);

            // measure the width of the text
            availableTextWidth = (int) paint.measureText(text);

            // measure the current predicted height
            textHeight = measureHeight(text, availableWidth);

            // are we within the bounds?
            if (availableTextWidth < availableWidth
                    && (limitWidthOnly || textHeight < availableHeight)) {
                // the current size is acceptable so now we should try to see if
                // larger sizes work

                // set the best size to the current size
                bestTextSize = textSize + 1;

            } else {
                // we need to check a smaller text size
                bqHigh = textSize - 1;
            }
        }

        // set the text size to the best possible text size
        setTextSize(TypedValue.COMPLEX_UNIT_PX, bestTextSize - 1);

        // clear the resize flag
        needsResize = false;

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (needsResize) {
            // Resizing waits until draw time because only then are the measured width and height
            // known. setTextSize asks for a new layout and redraw, and needsResize is cleared so
            // that redraw does not search again.
            resizeText(getText().toString(), getMeasuredWidth(),
                    getMeasuredHeight());
        }
        super.onDraw(canvas);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Keep copies so that measureHeight predicts wrapped height with the same spacing the view
        // draws with.
        super.setLineSpacing(add, mult);

        // Update the line spacing multiplier
        lineSpacingMultiplier = mult;

        // Update the line spacing extra space
        lineSpacingExtra = add;
    }

    @Override
    public void setText(CharSequence cs, BufferType bt) {
        super.setText(cs, bt);
        // Any text change marks the size as stale; the search runs on the next onDraw, not here.
        needsResize = true;
    }

    public AutoResizeCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoResizeCheckedTextView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
}
