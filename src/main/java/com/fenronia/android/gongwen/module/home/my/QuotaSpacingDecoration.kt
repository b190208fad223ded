/*
 * Sets horizontal offsets for quota cards. The outer edges get PADDING_ITEM and the gaps between
 * cards get SPACING.
 */
package com.fenronia.android.gongwen.module.home.my

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 额度列表间距装饰
 */
class QuotaSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // NO_POSITION (-1), returned for a view being removed, falls into the SPACING branch.
        val position = parent.getChildAdapterPosition(view)
        outRect.left =
            if (position == 0) MyFragment.QuotaAdapter.PADDING_ITEM else MyFragment.QuotaAdapter.SPACING
        // Example: with 3 items the left offsets are PADDING_ITEM, SPACING, SPACING and the right
        // offsets are 0, 0, PADDING_ITEM. A single item gets PADDING_ITEM on both sides.
        outRect.right = if (position == state.itemCount - 1) {
            MyFragment.QuotaAdapter.PADDING_ITEM
        } else {
            0
        }
    }
}
