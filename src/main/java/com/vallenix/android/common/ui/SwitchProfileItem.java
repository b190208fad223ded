/*
 * Shows a settings row made of a label, an on/off switch and a divider that can be hidden, set up
 * from XML attributes. parseAttributes reads the attributes into title, checked and showDivider.
 * init inflates the row layout into this view, binds the child views and calls setupViews, which
 * copies those three fields into the views. A tap on the switch flips checked through
 * setCheckedInternal, so the field and the widget stay in step. The setters touch the bound views,
 * so they need init to have run first.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.vallenix.android.ui.R;

public class SwitchProfileItem extends FbRelativeLayout {

    @BindView(R.id.profile_name)
    TextView nameView;
    @BindView(R.id.profile_switch)
    Switch switchView;
    @BindView(R.id.profile_divider)
    View dividerView;
    @BindView(R.id.rl_layout)
    View rlView;

    public String title;
    public boolean showDivider;
    public boolean checked;

    public interface CheckListener {
    }

    public SwitchProfileItem(Context context) {
        super(context);
    }

    public SwitchProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchProfileItem(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Passing true attaches the inflated children to this view, which is where the bind on the
        // next line looks for them.
        inflater.inflate(R.layout.profile_item_switch, this, true);
        // This view is both the target and the source; the bound fields stay null until this call,
        // so setupViews must come after it.
        ButterKnife.bind(this, this);
        setupViews();
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchProfileItem, 0,
                0);
        // A resource id of 0 means the attribute was absent, and the title stays the empty string
        // set below.
        int nameResId = ta.getResourceId(R.styleable.SwitchProfileItem_switchProfileName, 0);
        title = "";
        if (nameResId != 0) {
            title = getResources().getString(nameResId);
        }
        // When the attributes are absent, the switch starts off and the divider starts shown.
        checked = ta.getBoolean(R.styleable.SwitchProfileItem_switchIsChecked, false);
        showDivider = ta.getBoolean(R.styleable.SwitchProfileItem_switchShowDivider, true);
        // The TypedArray is returned to the pool only after every value has been copied into a
        // field.
        ta.recycle();

    }

    public final void setupViews() {
        nameView.setText(title);
        switchView.setChecked(checked);
        updateDividerVisibility();
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The new state is the inverse of the field rather than of the widget, and
                // setCheckedInternal writes it back to both.
                setCheckedInternal(!checked, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void updateDividerVisibility() {
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    /**
     * Writes the field first and then the switch, so the next click toggles from the value shown
     * here.
     */
    public final void setCheckedInternal(boolean checked, boolean cb) {
        this.checked = checked;
        switchView.setChecked(checked);
    }

    public void setCheckListener(CheckListener listener) {
    }

    public void setName(String name) {
        this.title = name;
        nameView.setText(name);
    }

    public void setChecked(boolean checked) {
        setCheckedInternal(checked, false);
    }

    public void setNameColor(int color) {
        nameView.setTextColor(color);
    }

    public void setNameSize(int nameSize) {
        nameView.setTextSize(nameSize);
    }

    /**
     * The view must already have layout params, which it gets from its parent layout; the height
     * is in pixels.
     */
    public void setSwitchViewBgHeight(int height) {
        ViewGroup.LayoutParams params = rlView.getLayoutParams();
        params.height = height;
        rlView.setLayoutParams(params);
    }
    public void setSwitchViewBg(int resId) {
        rlView.setBackgroundResource(resId);
    }
}
