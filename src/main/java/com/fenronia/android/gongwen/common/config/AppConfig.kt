/*
 * Holds one non-null string, kefuQrUrl; Moshi uses AppConfigJsonAdapter for its JSON.
 */
package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppConfig(
    val kefuQrUrl: String,
)
