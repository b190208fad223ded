/*
 * ListView fixed to single choice mode in every constructor. It funnels programmatic checks and
 * user clicks into notifyChoiceChanged with the affected position.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SingleChoiceListView extends ListView {
    public SingleChoiceListView(Context context) {
        super(context);
        setSingleChoiceMode();
    }

    public SingleChoiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleChoiceMode();
    }

    public SingleChoiceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleChoiceMode();
    }

    public final void setSingleChoiceMode() {
        this.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void setItemChecked(int position, boolean value) {
        super.setItemChecked(position, value);
        notifyChoiceChanged(position);
    }

    /**
     * With force false, the position is only stored in lastCheckedPosition and notifyChoiceChanged
     * is not called; the two-argument override always calls it.
     */
    public void setItemChecked(int position, boolean value, boolean force) {
        super.setItemChecked(position, value);
        if (force) {
            notifyChoiceChanged(position);
        } else {
            lastCheckedPosition = position;
        }
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        boolean result = super.performItemClick(view, position, id);
        // The position is read after super.performItemClick, which in single choice mode has
        // already moved the check to the clicked row.
        notifyChoiceChanged(getCheckedItemPosition());
        return result;
    }

    /**
     * Starts at INVALID_POSITION and changes only through the non-forcing setItemChecked.
     */
    public int lastCheckedPosition = ListView.INVALID_POSITION;

    public interface OnChoiceChangedListener {
    }

    public final void notifyChoiceChanged(int position) {
    }

    public void setOnChoiceChangedListener(OnChoiceChangedListener l) {
    }
}
