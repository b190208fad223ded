package unnamed

import android.graphics.Rect

/**
 * Offsets for a grid whose items of itemWidth stand startEdge from the start, endEdge from the end and spacing apart,
 * in totalWidth: the columns that fit, and for each column the left and right offsets inside its equal span.
 */
class GridSpacing(
    private val totalWidth: Int,
    private val itemWidth: Int,
    private val spacing: Int,
    private val startEdge: Int,
    endEdge: Int,
) {
    private val columns = ((totalWidth - startEdge - endEdge + spacing) / (itemWidth + spacing)).coerceAtLeast(1)

    fun columnOf(position: Int): Int = position % columns

    fun applyOffsets(outRect: Rect, column: Int) {
        val spanStart = column * totalWidth / columns
        val spanEnd = (column + 1) * totalWidth / columns
        val itemStart = startEdge + column * (itemWidth + spacing)
        outRect.left = itemStart - spanStart
        outRect.right = spanEnd - itemStart - itemWidth
    }
}
