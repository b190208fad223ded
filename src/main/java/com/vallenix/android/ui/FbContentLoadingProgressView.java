package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.ContentLoadingProgressBar;

/** A loading spinner shown while content loads; hide() once it is there. */
public class FbContentLoadingProgressView extends ContentLoadingProgressBar {

    public FbContentLoadingProgressView(Context context) {
        this(context, null);
    }

    public FbContentLoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
