/*
 * Shows selectable items in a vertical grid. setup stores the data source, the callback and a
 * GridConfig, using the builder defaults when the config is null, and then calls rebuild. rebuild
 * installs a new SelectableAdapter and GridLayoutManager from that config and swaps in a fresh
 * SpacingDecoration. The decoration splits the horizontal gap evenly across the columns and adds
 * bottom spacing to every row except the last.
 */
package com.vallenix.android.ui.selectable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;
import unnamed.SelectableDataSource;
import unnamed.SelectableItem;

public class SelectableGroup<T extends SelectableItem> extends RecyclerView {
    public SelectableAdapter<T> adapter;
    public GridConfig config;
    public SpacingDecoration decoration;
    private SelectableDataSource<T> dataSource;
    private SelectCallback<T> callback;

    public interface SelectCallback<T extends SelectableItem> {
    }

    /**
     * Immutable grid settings. Spacings are in pixels.
     */
    public static class GridConfig {
        public final int spanCount;
        public final boolean singleSelect;
        public final boolean allowToggle;
        public final int horizontalSpacing;
        public final int verticalSpacing;
        public GridConfig(int spanCount, boolean singleSelect, boolean allowToggle,
                           int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.singleSelect = singleSelect;
            this.allowToggle = allowToggle;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        /**
         * Defaults are 3 columns, multi-select, no deselect on a second click, and 10 dp of
         * spacing converted to pixels when the builder is created.
         */
        public static final class Builder {
            public int spanCount = 3;
            public boolean singleSelect = false;
            public boolean allowToggle = false;
            public int horizontalSpacing = DensityUtils.dp2px(10.0F);
            public int verticalSpacing = DensityUtils.dp2px(10.0F);

            public GridConfig build() {
                return new GridConfig(spanCount, singleSelect, allowToggle, horizontalSpacing, verticalSpacing);
            }
        }
    }
    public SelectableGroup(@NonNull Context context) {
        super(context);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(@NonNull SelectableDataSource<T> dataSource,
                      @Nullable SelectCallback<T> callback,
                      @Nullable GridConfig config) {
        this.dataSource = dataSource;
        this.callback = callback;
        this.config = config;
        if (config == null) {
            this.config = new GridConfig.Builder().build();
        }
        // rebuild reads config, so setup must run before any direct call to rebuild.
        rebuild();
    }

    public final void rebuild() {
        // Each call replaces the previous adapter.
        adapter = new SelectableAdapter<>(callback, config.singleSelect, config.allowToggle, dataSource);
        setAdapter(adapter);
        setLayoutManager(new GridLayoutManager(this.getContext(), config.spanCount, RecyclerView.VERTICAL, false));
        // The old decoration is removed first so that offsets do not stack across rebuilds.
        if (null != decoration) {
            removeItemDecoration(decoration);
        }
        decoration = new SpacingDecoration(config.spanCount, config.horizontalSpacing, config.verticalSpacing);
        addItemDecoration(decoration);
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spanCount;
        public final int horizontalSpacing;
        public final int verticalSpacing;

        public SpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent,
                      @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, child, parent, state);

            int totalCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();

            // With zero or one item, all offsets stay at zero.
            if (totalCount <= 1) {
                return;
            }
            int position = parent.getChildAdapterPosition(child);
            // Number of rows. Seven items in 3 columns give ceil(7/3) = 3.
            int itemCount = (int) Math.ceil(1.0F * totalCount / spanCount);

            // The row of a position is ceil((position + 1) / spanCount). With 7 items in 3
            // columns, position 6 is in row 3, the last row, and gets no bottom offset; position 5
            // is in row 2 and gets verticalSpacing.
            int bottomOffset = Math.ceil(1.0F * (position + 1) / spanCount) == itemCount ? 0 : this.verticalSpacing;
            outRect.bottom = bottomOffset;
            if (spanCount > 1) {
                // Each cell gives up an equal share of horizontal space. With 3 columns and a
                // spacing of 30, the sum is 20 and left is 10 × column, giving left/right of 0/20,
                // 10/10 and 20/0, so each gap between columns is 30. Integer division truncates,
                // so spacings that don't divide evenly leave gaps a pixel or so narrower.
                int rightLeftOffsetSum = this.horizontalSpacing * (this.spanCount - 1) / this.spanCount;
                outRect.left = rightLeftOffsetSum / (this.spanCount - 1) * (position % this.spanCount);
                outRect.right = rightLeftOffsetSum - outRect.left;
            }
        }
    }
}
