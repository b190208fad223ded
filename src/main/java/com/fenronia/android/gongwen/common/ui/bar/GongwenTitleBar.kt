/*
 * Builds a title bar by inflating its layout into itself and then reading styled attributes to set
 * the divider, title text, color, size and weight. The back button calls onBackPressed on the
 * Activity found from the clicked view's context, then reports the click to analytics. When no
 * style attribute supplies values, they come from gongwen_bar_titlebar.
 */
package com.fenronia.android.gongwen.common.ui.bar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenronia.android.gongwen.common.databinding.GongwenTitleBarBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.blankj.utilcode.util.ActivityUtils
import unnamed.DensityUtils
import com.fenronia.android.gongwen.common.R

class GongwenTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.gongwen_bar_titlebar
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The binding is inflated with this view as parent, so its children are attached here. It is
     * declared before init because property initializers and init blocks run in order.
     */
    val binding = GongwenTitleBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The TypedArray must be read before recycle() below, because reading it after recycling
        // is not allowed.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GongwenTitleBar, defStyleAttr, defStyleRes)

        // divider style
        val showDivider = array.getBoolean(R.styleable.GongwenTitleBar_barDivider, false)
        binding.barDivider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // title style
        val title = array.getString(R.styleable.GongwenTitleBar_barTitle)
        val titleColor = array.getColor(R.styleable.GongwenTitleBar_barTitleTextColor, Color.BLACK)
        // setTextSize below uses COMPLEX_UNIT_PX, so both the attribute value and the default are
        // treated as pixels.
        val titleSize = array.getDimension(R.styleable.GongwenTitleBar_barTitleTextSize, DensityUtils.toPx(17f))
        val titleStyle = array.getInt(R.styleable.GongwenTitleBar_barTitleTextStyle, 0)
        binding.barTitle.text = title
        binding.barTitle.setTextColor(titleColor)
        binding.barTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        // Only 1 gives the regular face; any other value, including the default 0, gives bold.
        binding.barTitle.typeface = if (titleStyle == 1) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        array.recycle()

        binding.barBack.setOnClickListener {
            // If no Activity is found, the back press is skipped, but the click is still tracked.
            ActivityUtils.getActivityByContext(it.context)?.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
