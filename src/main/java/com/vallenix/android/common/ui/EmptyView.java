/*
 * A frame layout that inflates the empty-state layout into itself in init. It keeps references to
 * the container, the image and the two tip texts for callers to fill, and gives the image a
 * default empty-content background.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbFrameLayout;

import com.vallenix.android.ui.R;
import unnamed.ViewIds7;

public class EmptyView extends FbFrameLayout {

    public ViewGroup container;
    public ImageView imageView;
    public TextView tipText;
    public TextView tipOnlyText;

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this frame before the
        // lookups below.
        inflater.inflate(R.layout.view_empty, this, true);
        container = (ViewGroup) findViewById(ViewIds7.container_empty);
        imageView = (ImageView) findViewById(ViewIds7.image_empty);
        tipText = (TextView) findViewById(ViewIds7.text_empty_tip);
        tipOnlyText = (TextView) findViewById(ViewIds7.text_empty_tip_only);

        // The artwork is set as the background, not the image source, so a later setImageResource
        // draws on top of it.
        imageView.setBackgroundResource(R.drawable.empty_content);
    }

}
