/*
 * Moshi model for the home payload, mapping JSON keys mainNavs, navs and versionInfos onto
 * differently named properties. The banner and all three lists may be null, while the nested
 * MaterialStat is required.
 */
package com.fenronia.android.gongwen.module.home.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MainEntry(
    @Json(name = "mainNavs") val toppingNav: List<MainEntryItem>?,
    val banner: MainEntryItem?,
    @Json(name = "navs") val menus: List<MainEntryItem>?,
    @Json(name = "versionInfos") val updateHistory: List<VersionInfo>?,
    val materialStat: MaterialStat
) {

    /**
     * Four required Int counters; a missing or null count makes the generated adapter throw during
     * parsing.
     */
    @JsonClass(generateAdapter = true)
    class MaterialStat(
        val totalInspirationCount: Int,
        val totalMaterialCount: Int,
        val inspirationCount: Int,
        val materialCount: Int
    )

    /**
     * publishTime stays a raw Long, and contents must be a JSON array of strings.
     */
    @JsonClass(generateAdapter = true)
    class VersionInfo(
        val publishTime: Long,
        val contents: List<String>
    )
}
