package unnamed

import android.content.Context
import android.content.res.Resources

/** The screen's size in px, and whether it is a large (pad) screen: smallest width of 600dp or more. */
object ScreenMetrics {
    @JvmStatic
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(resources: Resources): Int = resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = screenWidth(context.resources)

    @JvmStatic
    fun getScreenWidth(resources: Resources): Int = screenWidth(resources)

    @JvmStatic
    fun isLargeScreen(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isLargeScreen(context: Context): Boolean = isLargeScreen(context.resources)

    @JvmStatic
    fun isPad(context: Context): Boolean = isLargeScreen(context)

    @JvmStatic
    fun isFullScreen(context: Context): Boolean = isLargeScreen(context)
}
