/*
 * Holds one nullable appId string; Moshi uses WechatConfigJsonAdapter for its JSON.
 */
package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WechatConfig(
    val appId: String?,
)
