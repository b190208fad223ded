/*
 * Implements a checkable button: a relative layout wrapping an inflated text label. Its checked
 * state lives in a field and is published as enabled and checked drawable states, so background
 * selectors and an optional text color state list follow it. init sets the label's size, color,
 * color state list and appearance from attributes and installs the click handler. Every state
 * change, whether by click, toggle or setChecked, goes through applyChecked, which stores the
 * flag, rebuilds the drawable state and then recolors the text.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.vallenix.android.ui.R;
import unnamed.DensityUtils;
import unnamed.ViewIds7;

public class FbToggleButton extends FbRelativeLayout {
    /**
     * Used when no text size attribute is given; 14sp is converted to pixels once, when the class
     * loads.
     */
    public static final int defaultTextSize = DensityUtils.spToPx(14);
    public static final int defaultTextColor = Color.parseColor("#6C6C6C");

    public static final int[] stateEnabled = {android.R.attr.state_enabled};
    public static final int[] stateChecked = {android.R.attr.state_checked};

    /**
     * Only read in RADIO_BUTTON mode. When true, clicking a checked button unchecks it; when
     * false, it stays checked.
     */
    public boolean supportUnselectInRadioMode = false;

    public boolean checked = false;
    public ColorStateList textColorStateList;

    public Mode mode = Mode.CHECK_BOX;

    public static enum Mode {
        CHECK_BOX,
        RADIO_BUTTON
    }

    public static interface CheckedChangeListener {
    }

    public FbToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FbToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbToggleButton(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_toggle_button, this);

        TypedArray a = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.FbToggleButton,
                        0, 0);

        // initialize the text size.
        DensityUtils.setTextSizePx(getTextView(),
                a.getDimension(R.styleable.FbToggleButton_toggleButtonTextSize, defaultTextSize));

        // initialize the text color.
        int textColorIndex = R.styleable.FbToggleButton_toggleButtonTextColor;
        if (a.hasValue(textColorIndex)) {
            int textColor = a.getColor(textColorIndex, defaultTextColor);
            getTextView().setTextColor(textColor);
        }

        // initialize the text color state list.
        // text color state list priority higher than text color.
        int textColorListIndex = R.styleable.FbToggleButton_toggleButtonTextColorStateList;
        // Read after the plain color, so when both are set the state list wins; updateTextColor
        // picks from it using the current drawable state.
        if (a.hasValue(textColorListIndex)) {
            textColorStateList = a.getColorStateList(textColorListIndex);
            updateTextColor();
        }

        // initialize the text appearance.
        int textAppearanceIndex = R.styleable.FbToggleButton_toggleButtonTextStyle;
        if (a.hasValue(textAppearanceIndex)) {
            int textAppearance = a.getResourceId(textAppearanceIndex, -1);
            getTextView().setTextAppearance(getContext(), textAppearance);
        }

        a.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // CHECK_BOX always toggles. RADIO_BUTTON toggles only from unchecked to checked
                // unless unselecting is allowed. A disabled button ignores the click, but the
                // tracking call below still runs.
                if (isEnabled()) {
                    if (mode == Mode.CHECK_BOX) {
                        toggle();
                    } else {
                        if (isSupportUnselectInRadioMode()) {
                            toggle();
                        } else {
                            if (!isChecked()) {
                                toggle();
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSupportUnselectInRadioMode() {
        return supportUnselectInRadioMode;
    }

    public void setText(CharSequence text) {
        getTextView().setText(text);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setSupportUnselectInRadioMode(boolean supportUnselectInRadioMode) {
        this.supportUnselectInRadioMode = supportUnselectInRadioMode;
    }

    public void setTextAppearance(int resId) {
        getTextView().setTextAppearance(getContext(), resId);
    }

    public void setTextColor(int color) {
        getTextView().setTextColor(color);
    }

    public final TextView getTextView() {
        return (TextView) findViewById(ViewIds7.text);
    }

    public final void toggle() {
        applyChecked(!checked);
    }

    public void setChecked(boolean checked) {
        applyChecked(checked);
    }

    /**
     * refreshDrawableState must come before updateTextColor, because updateTextColor reads
     * getDrawableState and would otherwise pick the color for the old checked value.
     */
    public final void applyChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
        updateTextColor();
        notifyCheckedChanged();
    }

    public final void updateTextColor() {
        // Without a state list the label keeps whatever color was set directly. With one, a state
        // set that matches no entry falls back to defaultTextColor.
        if (textColorStateList != null) {
            int [] stateSet = getDrawableState();
            int textColor = textColorStateList.getColorForState(stateSet, defaultTextColor);
            getTextView().setTextColor(textColor);
        }
    }

    public final void notifyCheckedChanged() {
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (isEnabled() && isChecked()) {
            int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
            mergeDrawableStates(drawableState, stateEnabled);
            mergeDrawableStates(drawableState, stateChecked);
            return drawableState;
        } else if (isEnabled()) {
            int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, stateEnabled);
            return drawableState;
        } else if (isChecked()) {
            int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, stateChecked);
            return drawableState;
        } else {
            int[] drawableState = super.onCreateDrawableState(extraSpace);
            return drawableState;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            this.setClickable(true);
        } else {
            this.setClickable(false);
        }

        refreshDrawableState();
        updateTextColor();
    }
}
