/*
 * A ConstraintLayout that watches touches passing through it to report when a vertical drag starts
 * and ends. It never consumes events. The drag starts once the finger moves farther from the down
 * point than the system touch slop. It ends on the first up or cancel after that.
 */
package com.fenronia.android.gongwen.module.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class CustomConstraintLayout : ConstraintLayout {

    private var scrollListener: OnScrollOperaListener? = null
    private var lastTouchY : Float = 0f
    private val touchSlop: Int
    private var scrolling = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when(event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = event.y
                val diffY = abs(currentY - lastTouchY)
                // lastTouchY stays at the down point, so every move past the slop calls the
                // listener with true again, not just the first one.
                if (diffY > touchSlop) {
                    scrolling = true
                    scrollListener?.onScrollOpera(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrolling) {
                    scrolling = false
                    scrollListener?.onScrollOpera(false)
                }
            }
        }
        // Events always continue to super, so children handle touches as usual.
        return super.dispatchTouchEvent(event)
    }

    fun setOnScrollOperaListener(listener: OnScrollOperaListener) {
        scrollListener = listener
    }

    interface OnScrollOperaListener {
        /**
         * @param isScrolling true代表开始滑动, false代表滑动停止
         */
        fun onScrollOpera(isScrolling: Boolean)
    }
}
