package unnamed

import android.content.res.Resources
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
}

/** dp to px: `110f.dp`. */
val Float.dp: Int
    get() = SizeUtils.dp2px(this)
