/*
 * Draws a row of maxProgress images that shows a fractional rating or progress value. init reads
 * the item count, spacing, full and empty drawables and item size from XML attributes. setProgress
 * throws away the current children and rebuilds one ImageView per item, choosing a full, empty or
 * split image for each. The other setters only store values, so they take effect on the next
 * setProgress call.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import com.vallenix.android.ui.R;

public class DiscreteProgressBar extends FbLinearLayout {

    public int maxProgress;
    public int spacing;
    public int drawableId;
    public int emptyDrawableId;
    public float progress;
    public int itemWidth;
    public int itemHeight;

    public DiscreteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DiscreteProgressBar(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        setOrientation(HORIZONTAL);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.DiscreteProgressBar, 0, 0);
        maxProgress = a.getInteger(R.styleable.DiscreteProgressBar_discreteProgressMax, 5);
        spacing = a.getDimensionPixelSize(R.styleable.DiscreteProgressBar_discreteProgressSpacing, 0);
        drawableId = a.getResourceId(R.styleable.DiscreteProgressBar_discreteProgressDrawable, R.drawable.star_on);
        emptyDrawableId = a.getResourceId(R.styleable.DiscreteProgressBar_discreteProgressEmptyDrawable, R.drawable.star_off);
        itemWidth = a.getDimensionPixelSize(R.styleable.DiscreteProgressBar_discreteProgressItemWidth,
                LayoutParams.WRAP_CONTENT);
        itemHeight = a.getDimensionPixelSize(R.styleable.DiscreteProgressBar_discreteProgressItemHeight,
                LayoutParams.WRAP_CONTENT);
        a.recycle();

        // In the layout editor preview, show five items with the first one about 59 percent
        // filled.
        if (this.isInEditMode()) {
            setMaxProgress(5);
            setProgress(0.59f);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The value is stored even when a drawable id is 0, but no views are rebuilt then, so the
        // old row stays.
        if (drawableId == 0 || emptyDrawableId == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < maxProgress; i++) {
            ImageView image = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            // Spacing goes on as a left margin for every item but the first, so it only appears
            // between items.
            if (i != 0) {
                lp.setMargins(spacing, 0, 0, 0);
            }
            // Items below floor(progress) are full and items at or above ceil(progress) are empty,
            // so only a non-integer progress leaves one item between them. For progress 2.5 with
            // five items, items 0 and 1 are full, item 2 is split and items 3 and 4 are empty; for
            // 3.0, floor equals ceil and no item is split.
            if (i < Math.floor(progress)) {
                image.setImageResource(drawableId);
            } else if (i >= Math.ceil(progress)) {
                image.setImageResource(emptyDrawableId);
            } else {
                // ClipDrawable levels run from 0 to 10000. The full image is clipped from the left
                // to the fractional part and the empty image from the right to the rest, so for
                // 2.5 each gets level 5000 and the layers show a half-full item.
                Drawable leftDrawable = new ClipDrawable(getResources().getDrawable(drawableId),
                        Gravity.LEFT, ClipDrawable.HORIZONTAL);
                leftDrawable.setLevel((int) (10000 * (progress - Math.floor(progress))));
                Drawable rightDrawable = new ClipDrawable(getResources().getDrawable(emptyDrawableId),
                        Gravity.RIGHT, ClipDrawable.HORIZONTAL);
                rightDrawable.setLevel((int) (10000 * (Math.ceil(progress) - progress)));
                image.setImageDrawable(new LayerDrawable(new Drawable[] {leftDrawable, rightDrawable}));
            }
            addView(image, lp);
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setEmptyDrawableId(int emptyDrawableId) {
        this.emptyDrawableId = emptyDrawableId;
    }
}
