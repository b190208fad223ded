package com.vallenix.android.ui.responsive.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.IntegerRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CustomViewStyleable

class RespGridLayoutManager:  GridLayoutManager, ViewTreeObserver.OnGlobalLayoutListener {
    private var recyclerView: RecyclerView? = null
    private var lastWidth = 0
    private var lastHeight = 0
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
            attrs, CustomViewStyleable.RecyclerView, styleAttr, styleRes)
        spanRes = typedArray.getResourceId(CustomViewStyleable.RecyclerView_spanCount, 0)
        typedArray.recycle()
    }

    override fun J0(view: RecyclerView?) {
        super.J0(view)
        recyclerView = view
        view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun L0(view: RecyclerView?, recycler: RecyclerView.u) {
        super.L0(view, recycler)
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        recyclerView?.let {
            if (lastWidth != it.width || lastHeight != it.height) {
                lastWidth = it.width
                lastHeight = it.height
                if (spanRes != 0) {
                    e3(it.resources.getInteger(spanRes))
                }
            }
        }
    }
}
