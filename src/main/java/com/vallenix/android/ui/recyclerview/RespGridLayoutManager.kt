/*
 * Grid layout manager that derives its column count from a fixed item width and a minimum spacing,
 * then shifts laid-out children so the leftover width is spread evenly between columns.
 * recalculateLayout sets spanCount and gapWidth before each layout pass. offsetChildrenToSpans
 * moves children to their computed lefts after layout and after each vertical scroll, since
 * scrolling can lay out new rows.
 */
package com.vallenix.android.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RespGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {

    private lateinit var context: Context
    // Item 宽度
    private var itemWidth: Int = 0

    // Item 之间的最小间隙
    private var spacing: Int = 0

    // 左侧边距（整行的 Item 不使用）
    private var horizontalMargin: Int = 0

    // 右侧边距
    private var rightMargin: Int = 0

    // 已经计算好的间隙值
    private var gapWidth: Int = 0

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return super.scrollVerticallyBy(dy, recycler, state).also {
            offsetChildrenToSpans()
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        recalculateLayout()
        super.onLayoutChildren(recycler, state)
        offsetChildrenToSpans()
    }

    /**
     * Compute the left position of a specific grid span.
     */
    private fun computeSpanLeft(spanIndex: Int, spanSize: Int): Int {
        // Items that fill a whole row, starting at span 0 and spanning every column, skip the left
        // margin. For example, paddingLeft 0, margin 16, itemWidth 100, gapWidth 20 and spanIndex
        // 2 give 16 + 2 * 120 = 256.
        val startMargin = if (spanIndex != 0 || spanSize != spanCount) {
            horizontalMargin
        } else {
            0
        }
        return paddingLeft + startMargin + spanIndex * (itemWidth + gapWidth)
    }

    private fun offsetChildrenToSpans() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            (child.layoutParams as? GridLayoutManager.LayoutParams)?.run {
                // A negative spanIndex means no span has been assigned yet, so the child is left
                // where it is.
                if (spanIndex >= 0) {
                    child.offsetLeftAndRight(computeSpanLeft(spanIndex, spanSize) - getDecoratedLeft(child))
                }
            }
        }
    }

    private fun recalculateLayout() {
        when {
            itemWidth <= 0 -> {
                spanCount = 1
                gapWidth = 0
            }
            else -> {
                // Falls back to the screen width while the view has not been measured yet.
                val width = (if (this.width > 0) this.width else context.resources.displayMetrics.widthPixels) -
                        paddingLeft - paddingRight - horizontalMargin - rightMargin
                val gap = if (spacing == Int.MIN_VALUE) 0 else spacing
                // For example, width 1000, itemWidth 300 and gap 20 give 1020 / 320 = 3 columns
                // and gapWidth (1000 - 900) / 2 = 50.
                val columns = (width + gap) / (itemWidth + gap)
                spanCount = columns
                gapWidth = if (spanCount == 1) {
                    0
                } else {
                    ((width - itemWidth * spanCount).toFloat() / (spanCount - 1)).toInt()
                }
            }
        }
    }

}
