/*
 * Caches each laid-out child's decorated height and width by adapter position, then reports scroll
 * offset and range from those real sizes instead of the base estimate. Each layout pass through
 * layoutDecorated fills both maps and raises maxPositionSeen before the compute methods read them.
 * Ranges fall back to the base class until every position is cached.
 */
package com.vallenix.android.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class LinearLayoutManagerAccurateOffset constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr,defStyleRes) {

    /**
     * Never below itemCount at the last layout or the highest laid-out position plus one, so it
     * sets how many cached positions the range needs.
     */
    private var maxPositionSeen = 0
    private val heightByPosition = HashMap<Int, Int>()
    private val widthByPosition = HashMap<Int, Int>()

    override fun layoutDecorated(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        super.layoutDecorated(child, left, top, right, bottom)
        val position = this.getPosition(child)
        this.maxPositionSeen = max(
            max(position + 1, this.maxPositionSeen),
            this.itemCount
        )
        this.heightByPosition[position] = this.getDecoratedMeasuredHeight(child)
        this.widthByPosition[position] = this.getDecoratedMeasuredWidth(child)
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (this.childCount == 0) {
            return 0
        }

        val firstVisibleChildView = this.findViewByPosition(this.findFirstVisibleItemPosition())
            ?: return super.computeVerticalScrollOffset(state)

        // Unmeasured positions add zero. Example: first visible position 2, cached heights 100 and
        // 120, top -30, no padding, gives 30 + 220 = 250.
        return  -this.getDecoratedTop(firstVisibleChildView) +
                (0 until findFirstVisibleItemPosition())
                    .map { this.heightByPosition[it] ?: 0}
                    .sum() + paddingTop
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        // With itemCount 10, this holds only once positions 0 to 9 have all been laid out.
        return if((heightByPosition.size) == maxPositionSeen){
            heightByPosition.values.sum()
        }else{
            super.computeVerticalScrollRange(state)
        }
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (this.childCount == 0) {
            return 0
        }

        val firstVisibleChildView = this.findViewByPosition(this.findFirstVisibleItemPosition())
            ?: return super.computeHorizontalScrollOffset(state)

        return  -this.getDecoratedLeft(firstVisibleChildView) +
                (0 until findFirstVisibleItemPosition())
                    .map { this.widthByPosition[it] ?: 0}
                    .sum() + paddingLeft
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        // Same rule as the vertical range, using the width map.
        return if((widthByPosition.size) == maxPositionSeen){
            widthByPosition.values.sum()
        }else{
            super.computeHorizontalScrollRange(state)
        }
    }
}
