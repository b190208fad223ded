/*
 * Tab view whose setSelected override runs the parent's handling first; its only constructor is
 * protected and takes no arguments.
 */
package com.vallenix.android.ui.tablayout;

import android.content.Context;

public class TabView extends TabLayout.TabView {

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Always ends in a NullPointerException.
        throw null;
    }

    protected TabView() {
        super((Context) null);
    }
    
}
