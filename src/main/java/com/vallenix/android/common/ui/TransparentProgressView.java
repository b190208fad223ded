/*
 * Overlay that shows a progress layout with one message line. init inflates the layout into this
 * view, keeps its message TextView and removes the background. The setTitle overloads write plain
 * text or a string resource into that TextView.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

import com.vallenix.android.ui.R;
import unnamed.ViewIds7;

public class TransparentProgressView extends FbRelativeLayout {
    public TextView titleView;

    public TransparentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransparentProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentProgressView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // With a root and no attach flag, inflate attaches the layout to this view.
        inflater.inflate(R.layout.view_transparent_progress, this);
        // Stays null if the layout has no view with this id, and setTitle would then fail.
        titleView = (TextView) findViewById(ViewIds7.tv_dialog_msg);
        // Resource 0 removes any background, so only the inflated layout is drawn.
        setBackgroundResource(0);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
    /**
     * titleid must be a string resource id; an unknown id makes TextView.setText(int) throw.
     */
    public void setTitle(int titleid) {
        titleView.setText(titleid);
    }
}
