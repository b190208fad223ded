package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/** dp to px for views sized in code. */
object DensityUtils {
    @JvmStatic
    fun dp(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

    /** dp to px, unrounded (a dimension's default). */
    @JvmStatic
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

    @JvmStatic
    fun spToPx(sp: Int): Int = SizeUtils.sp2px(sp.toFloat())

    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun setTextSizePx(view: TextView, px: Float) = view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
}

/** dp to px: `110f.dp`. */
val Float.dp: Int
    get() = SizeUtils.dp2px(this)
