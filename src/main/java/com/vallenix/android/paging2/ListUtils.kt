package com.vallenix.android.paging2

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.SizeUtils

/** Small helpers of the paging views: empty lists, live contexts and dp to px. */
object ListUtils {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    /** A context that can still show things: not a finishing or destroyed activity. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean =
        context != null && (context !is Activity || !context.isFinishing && !context.isDestroyed)

    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)
}
