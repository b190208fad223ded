/*
 * Holds two popup configuration flags, both defaulting to false, serialized through a
 * Moshi-generated adapter.
 */
package com.vallenix.android.setting.base.entry

import com.vallenix.android.network.IJsonable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingEntry(
    val layerPopupConfig: Boolean = false,
    val windowPopupConfig: Boolean = false
) : IJsonable
