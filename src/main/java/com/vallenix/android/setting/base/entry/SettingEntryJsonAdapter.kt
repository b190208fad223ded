/*
 * Converts SettingEntry to and from JSON objects with Moshi. fromJson reads the known keys into
 * locals and clears one bit of mask for each key it finds. If both keys were found, it calls the
 * primary constructor. Otherwise it looks up the synthetic default-arguments constructor by
 * reflection, caches it in constructorRef, and passes it the mask so that absent fields take their
 * defaults. toJson always writes both keys.
 */
package com.vallenix.android.setting.base.entry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingEntry>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SettingEntry>? = null

    /**
     * Positions in this list are the indexes that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layerPopupConfig",
            "windowPopupConfig")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "layerPopupConfig")

    override fun toString(): String = "GeneratedJsonAdapter(SettingEntry)"

    override fun fromJson(reader: JsonReader): SettingEntry {
        var layerPopupConfig = false
        var windowPopupConfig = false
        // A set bit 0 or 1 marks that field as still absent; -1 starts with every bit set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null continues the loop without clearing the bit, so the field keeps
                    // its default.
                    layerPopupConfig = booleanAdapter.fromJson(reader) ?: continue
                    mask = mask and 1.inv()
                }
                1 -> {
                    windowPopupConfig = booleanAdapter.fromJson(reader) ?: continue
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were read. If only
        // layerPopupConfig is present, mask is -2 and the reflective path runs.
        if (mask == -4) {
            return SettingEntry(
                layerPopupConfig = layerPopupConfig,
                windowPopupConfig = windowPopupConfig
            )
        }
        // Some fields were absent: use the default-arguments constructor with the mask.
        val localConstructor: Constructor<SettingEntry> = this.constructorRef
            ?: SettingEntry::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(layerPopupConfig, windowPopupConfig, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SettingEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layerPopupConfig")
        booleanAdapter.toJson(writer, value.layerPopupConfig)
        writer.name("windowPopupConfig")
        booleanAdapter.toJson(writer, value.windowPopupConfig)
        writer.endObject()
    }
}
