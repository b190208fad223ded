/*
 * Backend for ValueAnimatorCompat built on one platform ValueAnimator that is created with the
 * object; every method forwards to it. Listener and update callbacks are adapted from the platform
 * listener types to the ValueAnimatorBase callbacks, which take no arguments, with a new platform
 * listener added on each registration.
 */
package com.vallenix.android.ui.tablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
@RequiresApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class ValueAnimatorImpl extends ValueAnimatorCompat.ValueAnimatorBase {
    public final ValueAnimator animator;

    public ValueAnimatorImpl() {
        animator = new ValueAnimator();
    }

    @Override
    public void addListener(final ValueAnimatorCompat.ValueAnimatorBase.ListenerCallbacks listenerCallbacks) {
        // AnimatorListenerAdapter lets only start, end and cancel be forwarded; repeat events are
        // dropped.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listenerCallbacks.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listenerCallbacks.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listenerCallbacks.onCancel();
            }
        });
    }

    @Override
    public float getAnimatedValueFloat() {
        // getAnimatedValue returns an Object, and this cast unboxes a Float, so the values must
        // have been set with setFloatValues or a ClassCastException follows.
        return (float) this.animator.getAnimatedValue();
    }

    @Override
    public float getAnimatedFraction() {
        return this.animator.getAnimatedFraction();
    }

    @Override
    public int getAnimatedValueInt() {
        // Unboxes an Integer, so this expects values set with setIntValues.
        return (int) this.animator.getAnimatedValue();
    }

    @Override
    public void cancel() {
        // On a running animator, the platform fires onAnimationCancel and then onAnimationEnd, so
        // a registered ListenerCallbacks sees onCancel followed by onEnd.
        animator.cancel();
    }

    @Override
    public long getDuration() {
        return this.animator.getDuration();
    }

    @Override
    public void setDuration(final long millis) {
        // The duration is in milliseconds, as the platform animator uses.
        animator.setDuration(millis);
    }

    @Override
    public void setFloatValues(float from, float to) {
        this.animator.setFloatValues(from, to);
    }

    @Override
    public void setIntValues(int from, int to) {
        this.animator.setIntValues(from, to);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public void addUpdateListener(final UpdateCallback updateListener) {
        // Runs the callback on every value update the platform animator reports.
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateListener.onUpdate();
            }
        });
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void start() {
        this.animator.start();
    }
}
