/*
 * Hosts one content child plus a header placed just above it, and moves both together when the
 * user drags down on content that cannot scroll further up. onInterceptTouchEvent waits for a
 * downward move past touchSlop, then onTouchEvent applies half the finger movement through onMove.
 * On release, an offset at or past triggerRefreshOffset animates to exactly that offset, marks
 * refreshing and notifies listeners; a smaller one animates back to zero. finishRefreshing later
 * returns everything to the top, and new drags are not intercepted while refreshing or animating.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.core.widget.ListViewCompat
import com.vallenix.android.paging2.ListUtils

/**
 * 下拉刷新的容器。
 *
 * 监听子View的滑动手势, 负责子View和Header View的位置关联。
 *
 * 暂时仅支持传递一个子View。
 */
class PullDownRefreshLayout : ViewGroup {
  /**
   * 刷新的事件回调。
   */
  interface PullDownCallback {
    /**
     * 下拉过程中调用。
     */
    fun onPull(offset: Int, pullRefreshOffset: Int)

    /**
     * 手指松开时调用。
     */
    fun onRelease()

    /**
     * 结束刷新时调用。
     */
    fun onReset()

    /**
     * 刷新动画结束时调用。
     */
    fun onRefreshAnimationEnd() {}
  }

  /**
   * 刷新事件监听器。
   */
  fun interface OnRefreshListener {
    /**
     * 开始刷新时调用。
     */
    fun onRefresh()
  }

  /**
   * 子View的滑动状态的回调。
   */
  interface OnChildScrollUpCallback

  /**
   * 下拉距离相对于手指滑动距离的倍率。
   */
  interface OnDragRateCallback

  private val invalidPointerId = -1
  private val invalidY = -1
  private val animationDuration = 200
  /**
   * Default trigger distance, which is also the header height set in onMeasure.
   */
  private val defaultTriggerOffset = ListUtils.dpToPx(60f)

  private var contentView: View? = null
  private var headerView: View? = null
  private var callback: PullDownCallback? = null
  private var listeners: MutableList<OnRefreshListener>? = null
  private var activePointerId = invalidPointerId
  /**
   * Pixels the content and header are currently shifted down from rest; changed only through
   * setOffsetTopAndBottom and read by onLayout, so a relayout keeps the shift.
   */
  private var offset = 0
  private var initialDownY = invalidY.toFloat()
  /**
   * Y of the last applied move; not updated during interception, so the first drag step measures
   * from the down point and includes the slop distance.
   */
  private var lastY = invalidY.toFloat()
  private var isBeingDragged = false
  private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var triggerRefreshOffset = defaultTriggerOffset
  private var isRefreshing = false
  private var isAnimating = false
  private var pullDownEnabled = true

  constructor(context: Context?) : super(context)

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * 设置下拉刷新的头部View。
   *
   * @param callback 头部View的下拉事件回调。
   */
  fun setHeaderView(
    header: View,
    callback: PullDownCallback?
  ) {
    removeView(this.headerView)
    this.headerView = header
    addView(header)
    this.callback = callback
  }

  fun findContentView() {
    // Runs from onFinishInflate before initHeader adds the header, so index 0 is the inflated
    // child, not the header.
    contentView = getChildAt(0)
  }

  /**
   * 用户松手后，位于刷新位置的距离。
   */
  fun setTriggerRefreshDragOffset(offset: Int) {
    triggerRefreshOffset = offset
  }

  /**
   * 下拉刚开始的最小距离。
   */
  fun setTouchSlop(touchSlop: Int) {
    this.touchSlop = touchSlop
  }

  /**
   * 下拉刷新功能是否可用
   */
  fun setPullDownEnabled(enabled: Boolean) {
    pullDownEnabled = enabled
  }

  /**
   * 当前为空实现。
   */
  fun setOnChildScrollUpCallback(callback: OnChildScrollUpCallback?) {}

  /**
   * 当前为空实现。
   */
  fun setOnDragRateCallback(callback: OnDragRateCallback?) {}

  private fun setOffsetTopAndBottom(delta: Int) {
    ViewCompat.offsetTopAndBottom(contentView!!, delta)
    ViewCompat.offsetTopAndBottom(headerView!!, delta)
    offset += delta
  }

  fun addOnRefreshListener(listener: OnRefreshListener) {
    if (listeners == null) {
      listeners = ArrayList()
    }
    listeners!!.add(listener)
  }

  fun initHeader() {
    val header = DefaultHeaderView(context)
    setHeaderView(header, DefaultHeaderCallback(header))
  }

  fun canChildScrollUp(): Boolean {
    return if (contentView is ListView) {
      // Direction -1 asks whether the content can still scroll toward its top; if so the drag
      // belongs to the child.
      ListViewCompat.canScrollList(contentView as ListView, -1)
    } else {
      contentView!!.canScrollVertically(-1)
    }
  }

  fun onMove(dy: Float) {
    // Example: a finger move of 40 gives realDy 20; with the content top at 10, dest is 30 and
    // both views shift by 20. A move of -30 gives -15, dest -5 is clamped to 0, and the views
    // shift by -10. toInt drops any fraction, so 20.5 shifts by 20.
    val realDy = dy * getDragRate()
    // 如果当前没有偏移，则禁止继续向上拖。
    var dest = contentView!!.top + realDy
    if (dest < 0) dest = 0f
    val offset = dest - contentView!!.top
    if (offset != 0f) {
      setOffsetTopAndBottom(offset.toInt())
    }
    // 触发位移监听回调
    callback?.onPull(this.offset, triggerRefreshOffset)
  }

  fun animateToRefresh() {
    // Distance still to go: offset 200 with trigger 150 gives -50, so the views slide up by 50;
    // offset exactly 150 gives 0.
    val dest = triggerRefreshOffset - offset
    val animatorSet = animateOffset(dest)
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        isAnimating = true
      }

      override fun onAnimationEnd(animation: Animator) {
        // The animation changed only translationY; this undoes that translation and applies the
        // same distance as a layout offset, so offset and onLayout match where the views now
        // appear.
        contentView!!.translationY = contentView!!.translationY - dest
        headerView!!.translationY = headerView!!.translationY - dest
        setOffsetTopAndBottom(dest)
        isAnimating = false
        isRefreshing = true
        // Listeners run only once the views have settled at the trigger offset, not when the
        // finger lifts.
        if (!ListUtils.isEmpty(listeners)) {
          for (listener in listeners!!) {
            listener.onRefresh()
          }
        }
        callback?.onRefreshAnimationEnd()
      }

      override fun onAnimationCancel(animation: Animator) {
        isAnimating = false
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    animatorSet.start()
  }

  fun animateOffset(offset: Int): AnimatorSet {
    val contentAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0f, offset.toFloat())
    val headerAnimator = ObjectAnimator.ofFloat(headerView, "translationY", 0f, offset.toFloat())
    val animatorSet = AnimatorSet()
    animatorSet.duration = animationDuration.toLong()
    animatorSet.interpolator = AccelerateInterpolator()
    animatorSet.playTogether(contentAnimator, headerAnimator)
    return animatorSet
  }

  fun animateBackToTop() {
    // Negating offset returns the views exactly to rest, e.g. offset 150 gives -150.
    val dest = -offset
    val animatorSet = animateOffset(dest)
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        isAnimating = true
      }

      override fun onAnimationEnd(animation: Animator) {
        contentView!!.translationY = contentView!!.translationY - dest
        headerView!!.translationY = headerView!!.translationY - dest
        setOffsetTopAndBottom(dest)
        headerView!!.visibility = GONE
        isAnimating = false
        callback?.onReset()
      }

      override fun onAnimationCancel(animation: Animator) {
        isAnimating = false
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    animatorSet.start()
  }

  private fun getDragRate(): Float {
    // Fixed rate: content moves half as far as the finger, so a trigger of 150 needs about 300 px
    // of drag.
    return 0.5f
  }

  fun finishRefreshing() {
    // Cleared before the return animation; isAnimating then blocks new drags until that animation
    // ends.
    isRefreshing = false
    animateBackToTop();
  }

  fun resetTouch() {
    isBeingDragged = false
    activePointerId = invalidPointerId
    initialDownY = invalidY.toFloat()
    lastY = initialDownY
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    findContentView()
    // The content child must be captured before the header is added as a second child.
    initHeader()
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (!pullDownEnabled) return false
    
    val isInvalidDownEvent = canChildScrollUp() || isRefreshing || isAnimating
    if (isInvalidDownEvent) return false
    val action = ev.actionMasked
    when (action) {
      MotionEvent.ACTION_MOVE -> {
        //判断y轴方向上的滑动距离是否大于touchSlop
        val dy = ev.y - initialDownY
        // Only downward movement counts; an upward move never starts a drag.
        if (dy > touchSlop) {
          isBeingDragged = true
          headerView!!.visibility = VISIBLE
        }
      }
      MotionEvent.ACTION_DOWN -> {
        // 记录手指按下的位置
        initialDownY = ev.y
        lastY = initialDownY
        offset = 0
        activePointerId = ev.getPointerId(0)
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resetTouch()
      MotionEvent.ACTION_POINTER_UP -> {
        onSecondaryPointerUp(ev)
      }
    }
    // Once true, the rest of the gesture goes to onTouchEvent instead of the child.
    return isBeingDragged
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (contentView == null || headerView == null) return
    contentView!!.measure(
      MeasureSpec.makeMeasureSpec(
        measuredWidth - paddingLeft - paddingRight,
        MeasureSpec.EXACTLY
      ),
      MeasureSpec.makeMeasureSpec(
        measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY
      )
    )
    headerView!!.measure(
      MeasureSpec.makeMeasureSpec(
        measuredWidth - paddingLeft - paddingRight,
        MeasureSpec.EXACTLY
      ),
      MeasureSpec.makeMeasureSpec(triggerRefreshOffset, MeasureSpec.EXACTLY)
    )
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val content = contentView
    val header = headerView
    if (content == null || header == null) return
    val paddingLeft = paddingLeft
    val paddingTop = paddingTop
    val width = measuredWidth - paddingLeft - paddingRight
    val height = measuredHeight - paddingTop - paddingBottom
    val childLeft = paddingLeft
    val childTop = paddingTop + offset
    val childWidth = width
    val childHeight = height
    content.layout(
      childLeft,
      childTop,
      childLeft + childWidth,
      childTop + childHeight
    )
    header.layout(
      childLeft,
      childTop - triggerRefreshOffset,
      childLeft + childWidth,
      childTop - triggerRefreshOffset + triggerRefreshOffset
    )
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val action = ev.actionMasked
    when (action) {
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        resetTouch()
        // Example: with trigger 150, offset 160 animates to 150 and starts refreshing, while
        // offset 120 animates back to 0.
        if (offset >= triggerRefreshOffset) {
          // 松手后，平移到指定距离
          animateToRefresh()
          callback?.onRelease()
        } else {
          // 松手后，没达到指定距离直接回到原位
          animateBackToTop()
        }
      }
      MotionEvent.ACTION_MOVE -> {
        if (isBeingDragged) {
          val dy = ev.y - lastY
          lastY = ev.y
          onMove(dy)
        }
      }
      MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
    }
    return true
  }

  fun onSecondaryPointerUp(ev: MotionEvent) {
    val pointerIndex = ev.actionIndex
    val pointerId = ev.getPointerId(pointerIndex)
    if (pointerId == activePointerId) {
      // When the tracked finger lifts, tracking moves to the other of the first two pointers and
      // lastY to its position, so the next move does not jump by the gap between fingers.
      val newPointerIndex = if (pointerIndex == 0) 1 else 0
      activePointerId = ev.getPointerId(newPointerIndex)
      lastY = ev.getY(newPointerIndex)
    }
  }

  /**
   * Maps PullDownCallback onto DefaultHeaderView; onRefreshAnimationEnd keeps the interface's
   * empty default.
   */
  private class DefaultHeaderCallback(private val view: DefaultHeaderView) :
    PullDownCallback {

    override fun onPull(offset: Int, pullRefreshOffset: Int) {
      view.onPullProgress(offset, pullRefreshOffset)
    }

    override fun onRelease() {
      view.showLoading()
    }

    override fun onReset() {
      view.reset()
    }
  }
}
