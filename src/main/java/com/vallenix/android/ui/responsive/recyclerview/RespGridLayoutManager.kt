/*
 * Grid layout manager that reads its span count from an integer resource and re-reads it when the
 * attached RecyclerView changes size, so a resource whose value depends on configuration can
 * change the number of columns. Attaching registers the manager as a global-layout listener on the
 * view's tree, and detaching removes it. Each layout pass compares the view's width and height
 * with the last values seen, and only re-reads the resource when one of them has changed.
 */
package com.vallenix.android.ui.responsive.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.IntegerRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.R

class RespGridLayoutManager:  GridLayoutManager, ViewTreeObserver.OnGlobalLayoutListener {
    private var recyclerView: RecyclerView? = null
    private var lastWidth = 0
    private var lastHeight = 0
    /**
     * Resource id of the span count; 0 means none was given, and then onGlobalLayout keeps the
     * current span count.
     */
    private var spanRes = 0

    constructor(context: Context, @IntegerRes spanRes: Int) : this(context, spanRes,
        RecyclerView.VERTICAL, false)

    constructor(context: Context, @IntegerRes spanRes: Int, orientation: Int, reverseLayout: Boolean)
            : super(context, context.resources.getInteger(spanRes), orientation, reverseLayout) {
        this.spanRes = spanRes
    }

    constructor(context: Context, attrs: AttributeSet, styleAttr: Int, styleRes: Int) :
            super(context, attrs, styleAttr, styleRes) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RecyclerView, styleAttr, styleRes)
        // getResourceId returns the default 0 when spanCount is absent or not a resource
        // reference, which turns off later span updates.
        spanRes = typedArray.getResourceId(R.styleable.RecyclerView_spanCount, 0)
        typedArray.recycle()
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        recyclerView?.let {
            // Both sizes start at 0, so the first layout with a non-zero size always counts as a
            // change.
            if (lastWidth != it.width || lastHeight != it.height) {
                lastWidth = it.width
                lastHeight = it.height
                if (spanRes != 0) {
                    spanCount = it.resources.getInteger(spanRes)
                }
            }
        }
    }
}
