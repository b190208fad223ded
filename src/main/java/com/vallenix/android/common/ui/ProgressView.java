/*
 * Shows a progress box with a message line. init inflates its layout, picks up the message view,
 * and sets a background drawable and a minimum size of 120 by 80 dp. The string overload of
 * setTitle hides the message when it is empty and shows it otherwise.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.vallenix.android.ui.R;
import unnamed.DensityUtils;
import unnamed.ViewIds7;

public class ProgressView extends FbRelativeLayout {
    public TextView titleView;

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_progress, this);

        titleView = (TextView) findViewById(ViewIds7.tv_dialog_msg);

        setBackgroundResource(R.drawable.shape_progress_view_bg);
        setMinimumWidth(minWidth);
        setMinimumHeight(minHeight);
    }

    /**
     * Treats the int as a string resource id and leaves visibility unchanged, so after an empty
     * string title has hidden the view, this overload does not show it again.
     */
    public void setTitle(final int title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public static final int minWidth = DensityUtils.dpToPx(120);
    public static final int minHeight = DensityUtils.dpToPx(80);
}
