/*
 * A list footer row holding a progress bar and a message whose state is kept in the progress bar's
 * visibility: setLoading shows the bar with the loading text or hides it with the load-more text,
 * and isLoading reads the visibility back. create inflates the footer layout and binds the two
 * children; the constructors do not bind them, so setLoading and isLoading need bindViews to have
 * run first.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import com.vallenix.android.ui.R;
import unnamed.ViewIds7;

public class LoadMoreView extends FbLinearLayout {

    public ProgressBar progressBar;
    public TextView messageView;

    public LoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static LoadMoreView create(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params from the XML are not applied; the
        // cast requires that layout's root to be a LoadMoreView.
        LoadMoreView footer = (LoadMoreView) inflater.inflate(R.layout.view_load_more_footer, null);
        footer.bindViews();
        return footer;
    }

    public final void bindViews() {
        progressBar = (ProgressBar) findViewById(ViewIds7.loadmore_progress);
        messageView = (TextView) findViewById(ViewIds7.loadmore_message);
    }

    /**
     * GONE rather than INVISIBLE, so isLoading, which tests for VISIBLE, reports false after this.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            messageView.setText(R.string.loading);
        } else {
            progressBar.setVisibility(View.GONE);
            messageView.setText(R.string.load_more);
        }
    }

    public boolean isLoading() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreView(Context context) {
        super(context);
    }
}
