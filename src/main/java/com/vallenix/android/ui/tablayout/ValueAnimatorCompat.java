/*
 * Separates animation code from the platform animator: callers use ValueAnimatorCompat, which
 * forwards every call to a ValueAnimatorBase implementation held in impl. Listener and update
 * registrations are wrapped so the backend needs only callbacks without arguments, while the
 * caller's listeners still receive the ValueAnimatorCompat itself. Instances come from an
 * AnimatorCreator, such as the factory's default one backed by ValueAnimatorImpl.
 */
package com.vallenix.android.ui.tablayout;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

/**
 * A wrapper around the {@link android.animation.ValueAnimator} class.
 */
public class ValueAnimatorCompat {
    /**
     * The contract a backend must meet; each method matches the ValueAnimatorCompat method of the
     * same name.
     */
    public static abstract class ValueAnimatorBase {

        /**
         * Fired on each value update with no animator argument; the compat wrapper supplies itself
         * to the caller's listener.
         */
        public interface UpdateCallback {
            void onUpdate();
        }

        /**
         * The lifecycle callbacks the backend fires; repeat events have no counterpart here.
         */
        public interface ListenerCallbacks {
            void onStart();

            void onCancel();

            void onEnd();
        }

        /**
         * May receive null when a null AnimatorListener is passed to
         * ValueAnimatorCompat.addListener.
         */
        public abstract void addListener(final ListenerCallbacks callbacks);

        /**
         * The float and int getters only make sense after the matching setFloatValues or
         * setIntValues call.
         */
        public abstract float getAnimatedValueFloat();

        public abstract float getAnimatedFraction();

        public abstract int getAnimatedValueInt();

        public abstract void cancel();

        public abstract long getDuration();

        public abstract void setDuration(long millis);

        public abstract void setFloatValues(float from, float to);

        public abstract void setIntValues(int from, int to);

        public abstract void setInterpolator(Interpolator interpolator);

        public abstract void addUpdateListener(final UpdateCallback updateCallback);

        public abstract boolean isRunning();

        public abstract void start();
    }

    /**
     * Listener which is used to receive callbacks from an ValueAnimatorCompat.
     *
     * @see com.vallenix.android.ui.tablayout.ValueAnimatorCompat#addListener(AnimatorListener)
     */
    public interface AnimatorListener {
        void onAnimationStart(final ValueAnimatorCompat animator);

        void onAnimationEnd(final ValueAnimatorCompat animator);

        void onAnimationCancel(final ValueAnimatorCompat animator);
    }

    /**
     * Adapter implementation of {@link com.vallenix.android.ui.tablayout.ValueAnimatorCompat.AnimatorListener} which does nothing. Useful for
     * implementing only those methods required.
     */
    public static class AnimatorListenerAdapter2 implements AnimatorListener {
        @Override
        public void onAnimationStart(ValueAnimatorCompat animator) {
        }

        @Override
        public void onAnimationEnd(ValueAnimatorCompat animator) {
        }

        @Override
        public void onAnimationCancel(ValueAnimatorCompat animator) {
        }
    }

    /**
     * Listener which is used to receive update callbacks from an ValueAnimatorCompat.
     *
     * @see com.vallenix.android.ui.tablayout.ValueAnimatorCompat#addUpdateListener(UpdateListener)
     */
    public interface UpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat animator);
    }

    /**
     * The backend that every call is forwarded to; it is fixed at construction.
     */
    public final ValueAnimatorBase impl;

    public ValueAnimatorCompat(final ValueAnimatorBase impl) {
        this.impl = impl;
    }

    /**
     * Each call adds another wrapper to the backend, and this class has no way to remove one, so
     * repeated calls stack up.
     */
    public void addListener(final AnimatorListener listener) {
        if (listener != null) {
            // The wrapper maps onStart, onEnd and onCancel to the listener's methods and passes
            // this compat object, not the backend, as the animator.
            this.impl.addListener(new ValueAnimatorBase.ListenerCallbacks() {
                @Override
                public void onStart() {
                    listener.onAnimationStart(ValueAnimatorCompat.this);
                }

                @Override
                public void onEnd() {
                    listener.onAnimationEnd(ValueAnimatorCompat.this);
                }

                @Override
                public void onCancel() {
                    listener.onAnimationCancel(ValueAnimatorCompat.this);
                }

            });
        } else {
            // A null listener is passed through as null rather than wrapped.
            this.impl.addListener(null);
        }
    }

    /**
     * @see android.animation.ValueAnimator#getAnimatedValue()
     */
    public float getAnimatedValueFloat() {
        return this.impl.getAnimatedValueFloat();
    }

    /**
     * The backend's current animation fraction, returned without conversion.
     */
    public float getAnimatedFraction() {
        return this.impl.getAnimatedFraction();
    }

    /**
     * @see android.animation.ValueAnimator#getAnimatedValue()
     */
    public int getAnimatedValueInt() {
        return this.impl.getAnimatedValueInt();
    }

    /**
     * @see android.animation.Animator#cancel()
     */
    public void cancel() {
        this.impl.cancel();
    }

    /**
     * @see android.animation.ValueAnimator#getDuration()
     */
    public long getDuration() {
        return this.impl.getDuration();
    }

    /**
     * @see android.animation.ValueAnimator#setDuration(long)
     */
    public void setDuration(final long duration) {
        this.impl.setDuration(duration);
    }

    /**
     * @see android.animation.ValueAnimator#setFloatValues(float, float)
     */
    public void setFloatValues(float from, float to) {
        // Sets the range that getAnimatedValueFloat reads back.
        this.impl.setFloatValues(from, to);
    }

    /**
     * @see android.animation.ValueAnimator#setIntValues(int, int)
     */
    public void setIntValues(int from, int to) {
        // Sets the range that getAnimatedValueInt reads back.
        this.impl.setIntValues(from, to);
    }

    /**
     * @see android.animation.ValueAnimator#setInterpolator(TimeInterpolator)
     */
    public void setInterpolator(Interpolator interpolator) {
        this.impl.setInterpolator(interpolator);
    }

    /**
     * @see android.animation.ValueAnimator#addUpdateListener(AnimatorUpdateListener)
     */
    public void addUpdateListener(final UpdateListener updateListener) {
        // As in addListener, the wrapper hands this compat object to the update listener on each
        // backend update, and null is forwarded unwrapped.
        if (updateListener != null) {
            this.impl.addUpdateListener(new ValueAnimatorBase.UpdateCallback() {
                @Override
                public void onUpdate() {
                    updateListener.onAnimationUpdate(ValueAnimatorCompat.this);
                }
            });
        } else {
            this.impl.addUpdateListener(null);
        }
    }

    /**
     * @see android.animation.Animator#isRunning()
     */
    public boolean isRunning() {
        return this.impl.isRunning();
    }

    /**
     * @see android.animation.Animator#start()
     */
    public void start() {
        this.impl.start();
    }

    /**
     * Interface to be used with {@link com.vallenix.android.ui.tablayout.AnimatorFactory} which is responsible for
     * creating {@link com.vallenix.android.ui.tablayout.ValueAnimatorCompat} instances for usage.
     *
     * @see AnimatorFactory
     */
    public interface AnimatorCreator {
        /**
         * Must return a non-null animator; AnimatorFactory.FACTORY builds a new one on every call.
         */
        @NonNull
        ValueAnimatorCompat createAnimator();
    }
}
