package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a list: insets at its edges (left/right/top/bottom, and start/end on every item), spacing between items
 * (horizontalSpacing in a horizontal list or between grid columns, verticalSpacing between rows), and extra space
 * above the first item (topStart) and below the last (bottomEnd). In a grid the spacing between columns is shared so
 * that the items keep one width.
 */
class ItemDecoration(
    private val left: Int = 0,
    private val right: Int = 0,
    private val top: Int = 0,
    private val bottom: Int = 0,
    private val start: Int = 0,
    private val end: Int = 0,
    private val topStart: Int = 0,
    private val bottomEnd: Int = 0,
    private val horizontalSpacing: Int = 0,
    private val verticalSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager
        val span = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        outRect.left = start
        outRect.right = end
        outRect.bottom = bottom
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager &&
            layoutManager.orientation == RecyclerView.HORIZONTAL
        ) {
            outRect.left += if (position == 0) left else horizontalSpacing
            if (position == count - 1) outRect.right += right
            outRect.top = top
            return
        }
        val column = position % span
        outRect.left += (if (column == 0) left else 0) + column * horizontalSpacing / span
        outRect.right += (if (column == span - 1) right else 0) + horizontalSpacing - (column + 1) * horizontalSpacing / span
        outRect.top = if (position < span) top + topStart else verticalSpacing
        if (position >= count - (count - 1) % span - 1) outRect.bottom += bottomEnd
    }

    /** For Java callers: spacing between grid columns (horizontal) and rows (vertical), no edges. */
    class ItemDecorationBuilder {
        private var horizontal = 0
        private var vertical = 0

        fun horizontal(horizontal: Int) = apply { this.horizontal = horizontal }

        fun vertical(vertical: Int) = apply { this.vertical = vertical }

        fun build() = ItemDecoration(horizontalSpacing = horizontal, verticalSpacing = vertical)
    }
}
