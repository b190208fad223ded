/*
 * Hands out ValueAnimatorCompat instances backed by the platform ValueAnimator through one shared
 * AnimatorCreator.
 */
package com.vallenix.android.ui.tablayout;

import androidx.annotation.NonNull;

/**
 * Factory which creates {@link ValueAnimatorCompat} instances through the default
 * {@link com.vallenix.android.ui.tablayout.ValueAnimatorCompat.AnimatorCreator}.
 *
 * @see com.vallenix.android.ui.tablayout.ValueAnimatorCompat.AnimatorCreator
 */
public class AnimatorFactory {
    /**
     * Holds no state, so one instance is shared; each call builds a new ValueAnimatorImpl and with
     * it a new platform animator.
     */
    public static final ValueAnimatorCompat.AnimatorCreator FACTORY = new ValueAnimatorCompat.AnimatorCreator() {
        @NonNull
        @Override
        public ValueAnimatorCompat createAnimator() {
            return new ValueAnimatorCompat(new ValueAnimatorImpl());
        }
    };

    public static ValueAnimatorCompat createAnimator() {
        return FACTORY.createAnimator();
    }
}
