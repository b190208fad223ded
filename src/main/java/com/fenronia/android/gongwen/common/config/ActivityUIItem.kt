package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonClass
import java.util.Calendar

/** 活动内容上的一个界面元素：关闭按钮或限时标签（倒计时）。 */
@JsonClass(generateAdapter = true)
class ActivityUIItem(
    val itemType: ItemType?,
    val countDownMode: CountDownMode?,
    /** 截止时间（毫秒） */
    val deadlineTime: Long?,
    val image: String?,
    val leftImage: String?,
    val rightImage: String?,
    val fontColor: String?,
    val boxColor: String?,
) {
    /** 倒计时的终点：截止时间，或每日倒计时的今天结束时；无倒计时为 null。 */
    val countDownUntil: Long?
        get() = when (countDownMode) {
            CountDownMode.DEADLINE -> deadlineTime
            CountDownMode.DAILY -> Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                add(Calendar.DAY_OF_MONTH, 1)
            }.timeInMillis
            null -> null
        }
}
