package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's TabLayout: material's, with the names its subclasses call ({@code setSelectedTab} is material's
 * {@code selectTab}) and a tab view that can be extended (material's own TabView is final).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectedTab(Tab tab) {
        super.selectTab(tab);
    }

    public void setSelectedTab(Tab tab, boolean updateIndicator) {
        super.selectTab(tab, updateIndicator);
    }

    /** A tab's view that follows its tab's selection through {@code setSelected} (as a tab's custom view). */
    public static class TabView extends LinearLayout {
        public TabView(Context context) {
            super(context);
        }
    }
}
