/*
 * Draws a row of rounded bars as a page indicator that moves forward by itself: the selected bar
 * fills with the select color, then passes the wide slot to the next bar, and this repeats. Two
 * animators form the loop. stayAnimator drives animaProcess, which is the fill of the selected
 * bar. When it ends, it moves selectIndex forward and starts switchAnimator. switchAnimator drives
 * switchAnimaProcess, which widens the new bar and narrows the old one, and when it ends it starts
 * stayAnimator again. onDraw reads these three values; each setter redraws the view, and detaching
 * from the window pauses both animators.
 */
package com.vallenix.android.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.vallenix.android.ui.R
import unnamed.DensityUtils

class TimerDotsIndicator @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attr, defStyleAttr, defStyleRes) {

    /**
     * Total number of bars; selectIndex wraps modulo this count, and onDraw shows at most
     * displayMaxNum bars.
     */
    var dotNum = 0

    /**
     * Kept within 0 until dotNum by the modulo in setDotSelectIndex.
     */
    private var selectIndex = 0

    /**
     * Fill fraction of the selected bar, from 0 to 1; stayAnimator's update listener writes it on
     * every frame.
     */
    private var animaProcess = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    var lastScroll = 0f

    /**
     * 最多显示小圆点个数, 默认7个
     */
    var displayMaxNum = 7

    /**
     * 切换时间
     */
    var dotSwitchTime = 300

    /**
     * 停留时间, 等待下一次切换的间隔
     */
    var dotStayTime = 3000

    /**
     * 停留动画开始前的等待时间
     */
    var dotTouchWaitTime = 500

    /**
     * 画笔
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 切换动画进度
     */
    var switchAnimaProcess = 1.0f
        set(value) {
            field = value
            // Redraws on every change so each frame of switchAnimator shows; the ObjectAnimator
            // reaches this property by name through its public setter.
            invalidate()
        }

    var dotSwitchListener: DotSwitchListener?
        get() = null
        set(value) {}

    /**
     * 切换动画
     */
    private val switchAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "switchAnimaProcess", 0f, 1f).apply {
            duration = dotSwitchTime.toLong()
            addUpdateListener { onSwitchAnimaUpdate(it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // Closes the loop: once the widths have settled, the fill timer for the new bar
                // starts.
                override fun onAnimationEnd(animation: Animator) {
                    stayAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Snaps to the finished switch layout, with the current bar at full width and
                    // the previous bar narrow.
                    switchAnimaProcess = 1f
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

    private fun onSwitchAnimaUpdate(valueAnimator: ValueAnimator) {
        // 动画值必须是 Float
        valueAnimator.animatedValue as Float
    }

    private val stayAnimator =
        ObjectAnimator.ofFloat(this, "animaProcess", 0f, 1f).apply {
            duration = dotStayTime.toLong()
            startDelay = dotTouchWaitTime.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { animaProcess = it.animatedValue as Float }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Passes false so setDotSelectIndex does not start stayAnimator again, because
                // switchAnimator's end restarts it. With dotNum 5, index 4 moves to 0.
                override fun onAnimationEnd(animation: Animator) {
                    animaProcess = 0f
                    setDotSelectIndex(selectIndex + 1, false)
                    switchAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Clears the fill so a restarted timer begins empty.
                    animaProcess = 0f
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }

    /**
     * 小圆点的颜色
     */
    var dotColor = context.resources.getColor(R.color.colorPrimary)

    /**
     * 选中的小圆点颜色
     */
    var dotSelectColor = context.resources.getColor(R.color.fb_dark)

    /**
     * 小圆点宽
     */
    var dotWidth = DensityUtils.dpToPx(4)

    /**
     * 选中状态下, 小圆点的宽度
     */
    var dotSelectWidth = DensityUtils.dpToPx(24)

    /**
     * 小圆点高度
     */
    var dotHeight = DensityUtils.dpToPx(3)

    /**
     * 圆角半径
     */
    var dotRadius = DensityUtils.dpToPx(1)

    /**
     * 小圆点间距, 默认4dp
     */
    var gapWidth = DensityUtils.dpToPx(4)

    init {
        attr?.let {
            val typeArr = context.obtainStyledAttributes(attr, R.styleable.TimerDotsIndicator)
            displayMaxNum = typeArr.getInt(R.styleable.TimerDotsIndicator_maxDot, displayMaxNum)
            dotColor = typeArr.getColor(R.styleable.TimerDotsIndicator_dotColor, dotColor)
            dotSelectColor = typeArr.getColor(R.styleable.TimerDotsIndicator_dotSelectColor, dotSelectColor)
            dotWidth = typeArr.getDimensionPixelSize(R.styleable.TimerDotsIndicator_dotWidth, dotWidth)
            dotSelectWidth = typeArr.getDimensionPixelSize(R.styleable.TimerDotsIndicator_dotSelectWidth, dotSelectWidth)
            gapWidth = typeArr.getDimensionPixelSize(R.styleable.TimerDotsIndicator_dotGapWidth, gapWidth)
            dotRadius = typeArr.getDimensionPixelSize(R.styleable.TimerDotsIndicator_dotRadius, dotRadius)
            dotSwitchTime = typeArr.getInt(R.styleable.TimerDotsIndicator_dotSwitchTime, dotSwitchTime)
            dotStayTime = typeArr.getInt(R.styleable.TimerDotsIndicator_dotStatTime, dotStayTime)
            dotTouchWaitTime = typeArr.getInt(R.styleable.TimerDotsIndicator_dotTouchWaitTime, dotTouchWaitTime)
            // TypedArray must be recycled after its values are read.
            typeArr.recycle()
        }
        // The animators are built in property initializers that run before this block, so they
        // hold the default times; this applies the values read from XML.
        switchAnimator.duration = dotSwitchTime.toLong()
        stayAnimator.duration = dotStayTime.toLong()
        stayAnimator.startDelay = dotTouchWaitTime.toLong()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // resume only affects animators that were paused, so the loop picks up where detaching
        // left it.
        stayAnimator.resume()
        switchAnimator.resume()
    }

    override fun onDetachedFromWindow() {
        stayAnimator.pause()
        switchAnimator.pause()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        var left = paddingLeft.toFloat()
        // This local caps the count at the window size and hides the field of the same name.
        val dotNum = dotNum.coerceAtMost(displayMaxNum)
        if (dotNum <= 0) {
            return
        } else if (dotNum == 1) {
            paint.color = dotSelectColor
            canvas.drawRoundRect(
                left, paddingTop.toFloat(), left + dotSelectWidth, height.toFloat() - paddingBottom,
                dotRadius.toFloat(), dotRadius.toFloat(), paint
            )
            return
        }
        // 分页器的开始绘制位置
        val begin: Int
        // Slides the visible window so that it ends at the selected bar. With displayMaxNum 7 and
        // selectIndex 9, begin is 3 and bars 3 to 9 are drawn.
        begin = if (selectIndex >= displayMaxNum) {
            selectIndex - displayMaxNum + 1
        } else {
            0
        }
        val displayNum = this.dotNum.coerceAtMost(displayMaxNum)
        if (this.dotNum > displayMaxNum) {
            // With a step of 8px (dotWidth plus gapWidth): at index 0 the offset grows from 0 to 8
            // during the switch; below the window size it stays at 8; past it, it shrinks from 16
            // to 8.
            val startOffset = when {
                this.selectIndex == 0 -> {
                    (switchAnimaProcess * (dotWidth + gapWidth)).toInt()
                }
                this.selectIndex < displayMaxNum -> {
                    dotWidth + gapWidth
                }
                else -> {
                    ((2 - switchAnimaProcess) * (dotWidth + gapWidth)).toInt()
                }
            }
            left += startOffset
        }
        for (i in begin until begin + displayNum) {
            paint.color = dotColor
            // The previous bar, found with wrap-around so bar dotNum-1 precedes bar 0, narrows
            // while the current bar widens. With widths 4 and 24 and progress 0.25, the previous
            // bar is 19px and the current bar is 9px.
            val dotWidth = when (i) {
                (this.selectIndex - 1 + this.dotNum) % this.dotNum -> {
                    // 前一个点
                    (dotWidth + (dotSelectWidth - dotWidth).toFloat() * (1 - switchAnimaProcess)).toInt()
                }
                this.selectIndex -> {
                    // 当前点
                    (dotWidth + (dotSelectWidth - dotWidth).toFloat() * (switchAnimaProcess)).toInt()
                }
                else -> {
                    // 其他点
                    dotWidth
                }
            }
            // 小圆点区域右边界
            val right = left + dotWidth
            // Base bar in dotColor at its animated width, stretched over the full height inside
            // the padding.
            canvas.drawRoundRect(
                left, paddingTop.toFloat(), right, height.toFloat() - paddingBottom, dotRadius.toFloat(),
                dotRadius.toFloat(), paint
            )
            // 变化的小圆点
            if (i == selectIndex) {
                // Fill overlay grows from the left edge; with animaProcess 0.5 and a selected
                // width of 24px it covers 12px.
                paint.color = dotSelectColor
                canvas.drawRoundRect(
                    left, paddingTop.toFloat(), left + dotSelectWidth * this.animaProcess,
                    height.toFloat() - paddingBottom, dotRadius.toFloat(), dotRadius.toFloat(), paint
                )
            }
            // Each bar starts after the animated width of the one before it, so the whole row
            // shifts as widths change.
            left = right + gapWidth
        }
    }

    fun setDotSelectIndex(index: Int, state: Boolean = true) {
        // Cancelling runs the cancel listeners, which reset the fill to 0 and the switch progress
        // to 1.
        stayAnimator.cancel()
        switchAnimator.cancel()
        // External calls use the default true, which restarts the fill timer after its start
        // delay.
        if (state) {
            stayAnimator.start()
        }
        // 可减的负数, 如 -1%5 = -1, 右值加一个倍数, 保证是正整数
        selectIndex = (index + dotNum) % dotNum
    }

    /**
     * Room for one bar at selected width plus the other bars at base width, with gaps between
     * them. For 3 bars with widths 4 and 24 and a gap of 4, this is 32 + 8 = 40px plus padding.
     */
    private val widthMeasure: Int
        get() {
            val width = if (dotNum > displayMaxNum) {
                (dotNum + 1) * dotWidth + dotSelectWidth
            } else if (dotNum > 0) {
                dotSelectWidth + (dotNum - 1) * dotWidth
            } else {
                0
            }
            val gapWidth = if (dotNum > displayMaxNum) {
                (dotNum + 1) * gapWidth
            } else if (dotNum > 1) {
                (dotNum - 1) * gapWidth
            } else {
                0
            }
            return gapWidth + width + paddingStart + paddingEnd
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = dotHeight + paddingTop + paddingBottom
        // resolveSize honors the parent's spec: an exact size wins, and an AT_MOST size caps this
        // width.
        val widthSize = resolveSize(widthMeasure, widthMeasureSpec)
        // onDraw fills the height inside the padding, so the bar height follows the resolved
        // height rather than dotHeight alone.
        val heightSize = resolveSize(height, heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

    interface DotSwitchListener
}
