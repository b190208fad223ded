/*
 * A RecyclerView whose measured height is capped at a pixel limit, taken from the
 * android:maxHeight layout attribute or set in code; a limit of zero or less keeps the normal
 * measurement.
 */
package com.vallenix.android.ui.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.R;

public class HeightLimitRecyclerView extends RecyclerView {

    /**
     * Limit in pixels. The default of 0 means no cap, and it is also the fallback when the
     * attribute is absent.
     */
    public int maxHeight = 0;

    public HeightLimitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeightLimitRecyclerView);
        // getDimensionPixelSize converts the dimension to whole pixels.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.HeightLimitRecyclerView_android_maxHeight, maxHeight);
        typedArray.recycle();
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxHeight > 0) {
            // Runs after super has measured, so it only shortens the result. With a limit of 300
            // px, a measured 500 becomes 300 and a measured 200 stays 200.
            int h = Math.min(this.getMeasuredHeight(), maxHeight);
            this.setMeasuredDimension(this.getMeasuredWidth(), h);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // The new limit only takes effect on the next measure pass, which requestLayout schedules.
        requestLayout();
    }
}
