/*
 * Shows the pull-to-refresh header: an arrow and a title while dragging, then a loading image once
 * refresh starts. The layout's DefaultHeaderCallback drives it, calling onPullProgress on each
 * move, showLoading on a release past the threshold and reset after the content is back at the
 * top. arrowFlipped records which way the arrow was last sent, so a rotation starts only when the
 * offset crosses the threshold, not on every move.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.vallenix.android.paging.R
import com.vallenix.android.paging.databinding.PullDownRefreshHeaderBinding
import com.vallenix.android.paging2.ListUtils
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation

class DefaultHeaderView : FrameLayout {

  private lateinit var binding: PullDownRefreshHeaderBinding
  /**
   * Set when a rotation starts rather than when it ends, so a move arriving mid-animation already
   * sees the new direction and does not start it again.
   */
  private var arrowFlipped = false
  private val animationDuration = 200

  constructor(context: Context) : super(context) {
    inflateBinding(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    inflateBinding(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    inflateBinding(context)
  }

  fun onPullProgress(offset: Int, thresholdOffset: Int) {
    binding.arrow.visibility = VISIBLE
    binding.loadingIcon.visibility = GONE
    // Reaching the threshold exactly counts as past it: with threshold 150, offset 149 keeps the
    // pull text and offset 150 turns the arrow up.
    if (offset < thresholdOffset) {
      binding.title.text = "下拉刷新"
      if (arrowFlipped) {
        rotateArrowDown()
      }
    } else {
      binding.title.text = "松手刷新"
      if (!arrowFlipped) {
        rotateArrowUp()
      }
    }
  }

  fun reset() {
    binding.title.text = "下拉刷新"
    // Snaps the arrow back without animating; the layout hides the header just before it calls
    // this.
    binding.arrow.rotation = 0f
    arrowFlipped = false
    binding.loadingIcon.visibility = GONE
  }

  fun showLoading() {
    binding.arrow.visibility = GONE
    binding.loadingIcon.visibility = VISIBLE
    binding.title.text = "正在加载"
    // The same CenterInside is applied to still images and, through optionalTransform, to each GIF
    // frame, so the loading image scales alike either way.
    val transformation = CenterInside()
    // 仅在 context 可用时加载动画图片
    if (ListUtils.isContextValid(context)) {
      Glide.with(context)
        .load(R.drawable.paging2_loading)
        .transform(transformation)
        .optionalTransform(GifDrawable::class.java, GifDrawableTransformation(transformation))
        .into(binding.loadingIcon)
    }
  }

  fun rotateArrowUp() {
    binding.arrow.clearAnimation()
    val animation =
      ObjectAnimator.ofFloat(binding.arrow, "rotation", -180f)
        .setDuration(animationDuration.toLong())
    animation.interpolator = BounceInterpolator()
    // Cancels any other running ObjectAnimator on the same arrow and property, so the up and down
    // turns never run together.
    animation.setAutoCancel(true)
    animation.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        arrowFlipped = true
      }

      override fun onAnimationEnd(animation: Animator) {
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    animation.start()
  }

  fun rotateArrowDown() {
    binding.arrow.clearAnimation()
    val animation =
      ObjectAnimator.ofFloat(binding.arrow, "rotation", 0f)
        .setDuration(animationDuration.toLong())
    animation.interpolator = BounceInterpolator()
    animation.setAutoCancel(true)
    animation.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        arrowFlipped = false
      }

      override fun onAnimationEnd(animation: Animator) {
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    })
    animation.start()
  }

  fun inflateBinding(context: Context) {
    binding = PullDownRefreshHeaderBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )
  }
}
