/*
 * A checkable text view that flips its checked state on each click and tells one registered
 * listener about real state changes. Clicks go through handleClick, then toggle, then setChecked,
 * and check and uncheck use the same setChecked path. setChecked returns early when the state
 * would not change, so the listener only fires on actual transitions. Each click is also reported
 * to the analytics helper after the toggle.
 */
package com.vallenix.android.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.vallenix.android.app.ui.R;

public class SwitchView extends AppCompatCheckedTextView {
    /**
     * Single receiver of state changes; null means nobody is notified. setSwitchListener replaces
     * it rather than adding another.
     */
    public OnCheckedChangeListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other constructors delegate here, so every instance gets the same background and click
     * handler.
     */
    public SwitchView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        // Initialize background resource
        setBackgroundResource(R.drawable.switch_blue);

        // Set OnClickListener
        setOnClickListener(this::handleClick);
    }

    @Override
    public void setChecked(boolean checked) {
        // Comparing with the current state first makes repeated calls with the same value no-ops,
        // e.g. check() on a checked switch notifies nobody.
        boolean changed = checked != isChecked();
        if (!changed) return;

        // The listener runs after the super call, so the value it receives is the new state.
        super.setChecked(checked);

        // Notify listener
        if (listener != null) listener.onCheckedChanged(isChecked());
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public void uncheck() {
        setChecked(false);
    }

    public void check() {
        setChecked(true);
    }

    public void setSwitchListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The state flips before the click is reported to the analytics helper.
     */
    @SensorsDataInstrumented
    private void handleClick(View view) {
        toggle();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
