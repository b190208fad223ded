/*
 * Builds a form row from view_rich_input_cell: a label with its divider, an EditText, a section
 * divider below it and an optional description. init inflates the layout, binds the child views
 * and copies the RichInputCell styleable attributes into the public fields. It then hands those
 * fields to applyAttributes, which shows views, sets length limits and picks a keyboard from the
 * inputType string. The focus listener registered last swaps the section divider between
 * getDividerColor and getFocusedDividerColor, so a subclass can restyle both by overriding those
 * two getters.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import com.blankj.utilcode.util.StringUtils;
import unnamed.ViewIds7;

public class RichInputCell extends FbLinearLayout {
    public TextView labelView;
    public TextView dividerLabel;
    public EditText inputView;
    public View sectionDivider;
    public TextView descView;

    /**
     * These hold the values read from XML in init, and applyAttributes reads them from here, so
     * changing one takes effect only when applyAttributes runs again.
     */
    public String label;
    public @DrawableRes int labelBgRes;
    public String inputHint;
    public String inputType;
    /**
     * A value of 0 means the attribute was absent, and then no generic length filter is installed.
     */
    public int maxLength;
    public String desc;
    /**
     * Pixel width from getDimension, truncated by the int cast; 0 keeps whatever width the layout
     * gives the label.
     */
    public int labelWidth;
    public boolean labelDividerVisible;
    public boolean sectionDividerVisible;
    public boolean inputEditable;

    public RichInputCell(Context context) {
        super(context);
    }

    public RichInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichInputCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLayoutId() {
        return R.layout.view_rich_input_cell;
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Inflating with attachToRoot true has to come first, because every findViewById below
        // searches the children it adds to this cell.
        inflater.inflate(getLayoutId(), this, true);
        labelView = findViewById(ViewIds7.text_label);
        dividerLabel = findViewById(ViewIds7.divider_label);
        inputView = findViewById(ViewIds7.text_input);
        sectionDivider = findViewById(ViewIds7.divider_section);
        descView = findViewById(ViewIds7.text_desc);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RichInputCell, 0, 0);
        label = array.getString(R.styleable.RichInputCell_label);
        labelBgRes = array.getResourceId(R.styleable.RichInputCell_labelBg, 0);
        inputHint = array.getString(R.styleable.RichInputCell_inputHint);
        inputType = array.getString(R.styleable.RichInputCell_inputType);
        maxLength = array.getInt(R.styleable.RichInputCell_maxLength, 0);
        desc = array.getString(R.styleable.RichInputCell_desc);
        labelWidth = (int) array.getDimension(R.styleable.RichInputCell_labelWidth, 0);
        // All three flags default to true and the numeric attributes to 0 when absent; the array
        // is recycled before any view is touched.
        labelDividerVisible = array.getBoolean(R.styleable.RichInputCell_labelDividerVisible, true);
        sectionDividerVisible = array.getBoolean(R.styleable.RichInputCell_sectionDividerVisible, true);
        inputEditable = array.getBoolean(R.styleable.RichInputCell_inputEditable, true);
        array.recycle();

        // applyAttributes works only from the fields set above, never from the TypedArray, so it
        // must run after all the reads.
        applyAttributes();

        initFocusListener();
    }

    public void applyAttributes() {
        if (labelWidth > 0) {
            labelView.setWidth(labelWidth);
        }
        // The label and its divider are only ever made visible here, either by non-empty text or
        // by a background; nothing in this method hides them when both are missing.
        if (!StringUtils.isEmpty(label)) {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
            dividerLabel.setVisibility(View.VISIBLE);
        }
        if (labelBgRes != 0) {
            labelView.setBackgroundResource(labelBgRes);
            labelView.setVisibility(View.VISIBLE);
            dividerLabel.setVisibility(View.VISIBLE);
        }
        setSectionDividerBgColor(getDividerColor());
        // These flags are checked after the label branches so that false wins even when a label
        // was shown. The label divider becomes INVISIBLE and keeps its space, while the section
        // divider becomes GONE and frees its space.
        if (!labelDividerVisible) {
            dividerLabel.setVisibility(View.INVISIBLE);
        }
        if (!sectionDividerVisible) {
            sectionDivider.setVisibility(View.GONE);
        }

        inputView.setHint(inputHint);
        // The generic limit is set first because several inputType branches below replace the
        // whole filter array. For example, maxLength 20 with phone keeps 20 through Math.max(11,
        // 20), while maxLength 0 with phone gives 11; with an unknown or null type, only this
        // filter remains.
        if (maxLength > 0) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Calling equals on the literal tolerates a null inputType, which matches no branch. The
        // nick branch sets only a length floor of 12 and leaves the input type unchanged.
        if ("account".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if ("password".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else if ("phone".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(11, maxLength))});
        } else if ("vericode".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(6, maxLength))});
        } else if ("nick".equals(inputType)) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(12, maxLength))});
        } else if ("number".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(10, maxLength))});
        } else if ("decimal".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(10, maxLength))});
        }
        inputView.setEnabled(inputEditable);

        // The description is shown only for non-empty text; as with the label, nothing here hides
        // it.
        if (!StringUtils.isEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        }

        setSectionDividerBgColor(getDividerColor());
    }

    /**
     * Takes a color resource id, not a color value, because the id goes through
     * setBackgroundResource.
     */
    private void setSectionDividerBgColor(@ColorRes int color) {
        sectionDivider.setBackgroundResource(color);
    }

    /**
     * Public and non-final so that a subclass can supply its own focused and normal divider
     * colors; both applyAttributes and the focus listener read them through these getters.
     */
    public @ColorRes int getFocusedDividerColor() {
        return R.color.rich_input_divider_focused;
    }

    public @ColorRes int getDividerColor() {
        return R.color.rich_input_divider;
    }

    public void initFocusListener() {
        // Replaces any earlier focus listener on the EditText. Gaining focus paints the section
        // divider with the focused color, and losing focus restores the normal one.
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setDividerColor(RichInputCell.this, getFocusedDividerColor());
                } else {
                    setDividerColor(RichInputCell.this, getDividerColor());
                }
            }
        });
    }

    /**
     * Static entry point that lets code outside the class recolor the divider through the private
     * setter; resId must be a color resource.
     */
    public static void setDividerColor(RichInputCell inputCell, @ColorRes int resId) {
        inputCell.setSectionDividerBgColor(resId);
    }

    public EditText getInputView() {
        return inputView;
    }

    /**
     * Both setLabel overloads change only the text, not the label's visibility, which
     * applyAttributes decided from the XML label or background.
     */
    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * Leading and trailing whitespace is removed, so an input of only spaces returns an empty
     * string.
     */
    public String getInputText() {
        String s = inputView.getText().toString();
        return s.trim();
    }

    public TextView getDescView() {
        return descView;
    }

    public void setLabel(Spannable spannable) {
        labelView.setText(spannable);
    }
}
