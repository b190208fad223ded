/*
 * Shows an integer in a TextView and animates changes by counting up from zero. applyNumber either
 * stores a value as pending or, when animating, cancels any running count and works out a step
 * delay and size in startAnimation. CountHandler then re-posts itself with growing values until it
 * reaches currentNumber. The handler reads currentNumber as its target on every step, so it must
 * be set before the first delayed step runs. pendingNumber holds a value until applyPendingUpdate
 * animates it.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.MagicItem;

public class MagicIntView extends TextView implements MagicItem {
    /**
     * Text and sentinel for an unknown number: applyNumber with -1 shows "?" instead of animating.
     */
    public static String emptyText = "?";
    public static int emptyNumber = -1;

    public Integer currentNumber;
    public Integer pendingNumber;

    public CountHandler handler;
    public int stepDelay;
    public int stepSize;

    public MagicIntView(Context context) {
        super(context);
        initView();
    }

    public MagicIntView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MagicIntView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public boolean hasPendingUpdate() {
        return pendingNumber != null;
    }

    @Override
    public void applyPendingUpdate() {
        // Animates the queued value and then clears it, so a second call does nothing until
        // another value is queued.
        if (!hasPendingUpdate() || pendingNumber == currentNumber) {
            return;
        }
        updateNumber(pendingNumber, true);
        pendingNumber = null;
    }

    public void updateNumber(int number, boolean shouldAnimation) {
        applyNumber(number, 1, shouldAnimation);
    }

    public final void initView() {
        handler = new CountHandler();
        setText(String.valueOf(0));
    }

    /**
     * With shouldAnimation false the value is only stored in pendingNumber, replacing any earlier
     * one, and nothing changes on screen.
     */
    public final void applyNumber(int number, int factor, boolean shouldAnimation) {
        if (!shouldAnimation) {
            pendingNumber = number;
            return;
        }

        if (number == emptyNumber) {
            handler.cancelStep();
            setText(emptyText);
            setNumber(emptyNumber);
            return;
        }

        if (currentNumber != null && number == currentNumber) {
            return;
        }
        handler.cancelStep();
        // The count always restarts at 0, not at the value on screen. setNumber runs after this,
        // but the first step is delayed, so the handler already sees the new target.
        startAnimation(0, number, factor);
        setNumber(number);
    }

    private void setNumber(int number) {
        currentNumber = number;
    }

    public final void startAnimation(int startNumber, int endNumber, int factor) {
        // Targets of 0 or below, other than -1, are shown at once without stepping.
        if (endNumber <= startNumber) {
            showNumber(endNumber);
            return;
        }

        float diff = endNumber - startNumber;
        final float totalAnimationTime = 800f;
        final float maxStepDelay = 25.0f;
        final float minStepSize = 1.0f;

        // For 0 to 100 with factor 1, the delay is round(800/100) = 8, raised to 25 ms, and the
        // size is round(25*100/800) = 3. That gives about 34 steps of 25 ms, close to 800 ms in
        // all.
        int stepDelay = Math.round(factor * totalAnimationTime / diff);
        if (stepDelay < maxStepDelay) {
            stepDelay = (int) maxStepDelay;
        }

        int stepSize = Math.round(stepDelay * diff / totalAnimationTime);
        if (stepSize < minStepSize) {
            stepSize = (int) minStepSize;
        }

        this.stepDelay = stepDelay;
        this.stepSize = stepSize;

        handler.scheduleStep(startNumber);
    }

    public final void showNumber(int number) {
        setText(String.valueOf(number));
    }

    /**
     * Built with the no-argument Handler constructor in initView, so it runs on the looper of the
     * thread that creates the view.
     */
    public class CountHandler extends Handler {
        final int nextCountStepMsg = 0;

        public void cancelStep() {
            this.removeMessages(nextCountStepMsg);
        }

        public void scheduleStep(int num) {
            Message msg = obtainMessage(nextCountStepMsg, num);
            sendMessageDelayed(msg, stepDelay);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case nextCountStepMsg: {
                    int number = (Integer) msg.obj;
                    showNumber(number);
                    // Stops once the shown value reaches currentNumber, and the last step is
                    // clamped so it lands exactly on the target.
                    if (number >= currentNumber) {
                        cancelStep();
                    } else {
                        number = number + stepSize;
                        if (number > currentNumber) {
                            number = currentNumber;
                        }
                        scheduleStep(number);
                    }
                    break;
                }
                default: {
                    super.handleMessage(msg);
                    break;
                }
            }
        }
    }
}
