/*
 * Deprecated frame layout that adds nothing to ShadowFrameLayout; each of its three constructors
 * passes its arguments straight to the matching superclass constructor.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowFrameLayout;

@Deprecated
public class RoundCornerShadowLayout extends ShadowFrameLayout {

    public RoundCornerShadowLayout(@NonNull Context context) {
        super(context);
    }

    public RoundCornerShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
