package com.fenronia.android.gongwen.common.config

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.UserManager

/** 一个广告位上的活动内容：图片、跳转、展示模式和界面元素。 */
@JsonClass(generateAdapter = true)
class ActivityContent(
    val id: String,
    val position: PositionType?,
    val image: String?,
    val jumpUrl: String?,
    val jumpType: JumpType?,
    val displayMode: DisplayMode?,
    val uiItems: List<ActivityUIItem>?,
) {
    fun getUIItem(type: ItemType): ActivityUIItem? = uiItems?.firstOrNull { it.itemType == type }

    companion object {
        private const val PREF = "com.fenronia.gongwen.activity.shown"

        private fun prefs() = Utils.getApp().getSharedPreferences(PREF, Context.MODE_PRIVATE)

        /** 每次打开都展示；每日首次打开：今天未展示过；仅首次登录后打开：当前登录用户未展示过。 */
        @JvmStatic
        fun shouldDisplay(content: ActivityContent): Boolean = when (content.displayMode) {
            DisplayMode.DAILY -> prefs().getString(content.id, null) != today()
            DisplayMode.LOGIN -> UserManager.isLoggedIn() && prefs().getString(content.id, null) != userKey()
            else -> true
        }

        @JvmStatic
        fun markShown(content: ActivityContent) {
            val value = if (content.displayMode == DisplayMode.LOGIN) userKey() else today()
            prefs().edit().putString(content.id, value).apply()
        }

        private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

        private fun userKey() = "user:" + UserManager.getUser()?.id
    }
}
