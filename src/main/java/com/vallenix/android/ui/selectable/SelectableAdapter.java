/*
 * Binds a list of selectable items to SelectableViewHolder rows and applies the selection rules
 * after each selection. In single-select mode, or when an exclusive item is chosen, every other
 * item is cleared; choosing a non-exclusive item in multi-select clears only the exclusive ones.
 * Each bind hands the holder a listener that routes a selection to toggleItem, which then redraws
 * the whole list.
 */
package com.vallenix.android.ui.selectable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.SelectableDataSource;
import unnamed.SelectableItem;

public class SelectableAdapter<T extends SelectableItem> extends RecyclerView.Adapter<SelectableViewHolder<T>> {

    public List<T> items;

    /**
     * When true, selecting any item clears every other item, as for an exclusive one.
     */
    public final boolean singleSelect;
    /**
     * Passed to each holder; when false, clicking an already selected item leaves it selected.
     */
    public final boolean allowToggle;

    public SelectableAdapter(
        @Nullable SelectableGroup.SelectCallback<T> callback,
        boolean singleSelect,
        boolean allowToggle,
        @Nullable SelectableDataSource<T> dataSource
    ) {
        this.singleSelect = singleSelect;
        this.allowToggle = allowToggle;

    }

    @Override
    public void onBindViewHolder(@NonNull SelectableViewHolder<T> holder, int position) {
        SelectableViewHolder.Listener listener = new SelectableViewHolder.Listener<T>() {
            @Override
            public void onItemSelected(T item) {
                toggleItem(item);
                SelectableGroup.SelectCallback callback = getCallback();
            }

            @Override
            public boolean onInterceptClick(T item) {
                SelectableGroup.SelectCallback callback =  getCallback();
                return false;
            }
        };

        // A new listener is built on every bind, so it always acts on the current list.
        holder.bind(items.get(position), allowToggle, listener);
    }

    /**
     * Updates the selection of the other items after {@code item} changed.
     */
    public final void toggleItem(T item) {
        // only a newly selected item affects the others
        if (!item.isSelected()) return;

        // Example: in multi-select with A, B and an exclusive None, selecting A clears only None.
        // Selecting None takes the else branch and clears A and B, since isSameAs matches only
        // None.
        if (!singleSelect && !item.isExclusive()) {
            for (T other : items) {
                if (other.isExclusive()) {
                    other.setSelected(false);
                }
            }
        } else {
            for (T other : items) {
                other.setSelected(other.isSameAs(item));
            }
        }
        // Any number of rows may have changed, so the whole list is refreshed.
        SelectableAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CollectionUtils.isNotEmpty(items) ? items.size() : 0;
    }

    @Nullable
    SelectableGroup.SelectCallback<T> getCallback() {
        return null;
    }

    @Override
    @NonNull
    public SelectableViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw null;
    }
}
