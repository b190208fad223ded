/*
 * Fills the four view fields of a SwitchProfileItem by looking up ids inside a source view. unbind
 * drops only the reference to the item and leaves the fields it assigned as they are.
 */
package com.vallenix.android.common.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import unnamed.ViewIds7;

public class SwitchProfileItem_ViewBinding implements Unbinder {
    public SwitchProfileItem target;

    @UiThread
    public SwitchProfileItem_ViewBinding(SwitchProfileItem target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the id is not in the source, so the item's
        // methods fail only when they later use that field.
        target.nameView = Utils.findOptionalViewAsType(source, ViewIds7.profile_name, "field 'nameView'", TextView.class);
        target.switchView = Utils.findOptionalViewAsType(source, ViewIds7.profile_switch, "field 'switchView'", Switch.class);
        target.dividerView = Utils.findOptionalViewAsType(source, ViewIds7.profile_divider, "field 'dividerView'", View.class);
        target.rlView = Utils.findOptionalViewAsType(source, ViewIds7.rl_layout, "field 'rlView'", View.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
