package com.vallenix.android.common.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ViewFinder;
import unnamed.ViewIds7;

public class SwitchProfileItem_ViewBinding implements Unbinder {
    public SwitchProfileItem target;

    @UiThread
    public SwitchProfileItem_ViewBinding(SwitchProfileItem target, View source) {
        this.target = target;

        target.nameView = ViewFinder.findViewAsType(source, ViewIds7.profile_name, "field 'nameView'", TextView.class);
        target.switchView = ViewFinder.findViewAsType(source, ViewIds7.profile_switch, "field 'switchView'", Switch.class);
        target.dividerView = ViewFinder.findView(source, ViewIds7.profile_divider, "field 'dividerView'");
        target.rlView = ViewFinder.findView(source, ViewIds7.rl_layout, "field 'rlView'");
    }

    @Override
    public void unbind() {
        target = null;
    }
}
