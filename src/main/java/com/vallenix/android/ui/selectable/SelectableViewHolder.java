/*
 * Draws a selectable item in a RecyclerView row and flips its selected flag on click, then redraws
 * it. bind renders once and installs the click handler, and each exit of that handler reports the
 * view to the analytics helper once.
 */
package com.vallenix.android.ui.selectable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.SelectableItem;

public abstract class SelectableViewHolder<T extends SelectableItem> extends RecyclerView.ViewHolder {
    protected SelectableViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public interface Listener<T extends SelectableItem> {
        void onItemSelected(T item);
        /**
         * Returning true consumes the click, so the flag stays unchanged and onItemSelected is not
         * called.
         */
        boolean onInterceptClick(T item);
    }
    public void bind(@NonNull T item, boolean allowToggle, @Nullable Listener<T> listener) {
        render(item);
        // Setting this listener replaces the one from any earlier bind of a recycled view.
        itemView.setOnClickListener(v -> {
            // a selected item can only be deselected when toggling is allowed
            if (item.isSelected() && !allowToggle) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (listener != null && listener.onInterceptClick(item)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The flag is flipped before redrawing and notifying, so the listener sees the new
            // state.
            item.setSelected(!item.isSelected());
            render(item);
            if (listener != null) {
                listener.onItemSelected(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    // shows the item's current state in the view
    public abstract void render(@NonNull T item);

}
