package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间距：网格中同一行的项之间留 horizontal，行与行之间留 vertical（边缘不留）。
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;

    public ItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spans;
        outRect.left = column * horizontal / spans;
        outRect.right = horizontal - (column + 1) * horizontal / spans;
        outRect.top = position >= spans ? vertical : 0;
    }

    public static class ItemDecorationBuilder {
        private int horizontal;
        private int vertical;

        public ItemDecorationBuilder horizontal(int horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public ItemDecorationBuilder vertical(int vertical) {
            this.vertical = vertical;
            return this;
        }

        public ItemDecoration build() {
            return new ItemDecoration(horizontal, vertical);
        }
    }
}
