/*
 * Converts ActivityUIItem to and from a flat JSON object holding eight optional fields. Every
 * field may be null. fromJson reads keys in any order and skips unknown ones. Any key that is
 * absent leaves its field null. The JSON names "type" and "mode" map to the properties itemType
 * and countDownMode, and every other name matches its property. toJson writes all eight names in a
 * fixed order. The field adapters are built once from the Moshi instance passed to the constructor
 * and are reused on every call.
 */
package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivityUIItemJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityUIItem>() {
  /**
   * selectName returns a key's position in this list, so the 0–7 branches in fromJson depend on
   * this order; reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "mode", "deadlineTime", "image", "leftImage"
      , "rightImage", "fontColor", "boxColor")

  private val nullableItemTypeAdapter: JsonAdapter<ItemType?> = moshi.adapter(ItemType::class.java,
      emptySet(), "itemType")

  private val nullableCountDownModeAdapter: JsonAdapter<CountDownMode?> =
      moshi.adapter(CountDownMode::class.java, emptySet(), "countDownMode")

  /**
   * The boxed Long class lets the adapter return null for a JSON null; the last argument only
   * labels the field in Moshi error messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deadlineTime")

  /**
   * One string adapter serves all five string fields (image through boxColor); "image" is just its
   * error label.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActivityUIItem").append(')') }

  override fun fromJson(reader: JsonReader): ActivityUIItem {
    var itemType: ItemType? = null
    var countDownMode: CountDownMode? = null
    var deadlineTime: Long? = null
    var image: String? = null
    var leftImage: String? = null
    var rightImage: String? = null
    var fontColor: String? = null
    var boxColor: String? = null
    reader.beginObject()
    // If a key appears twice, the later value wins, even when it is null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemType = nullableItemTypeAdapter.fromJson(reader)
        1 -> countDownMode = nullableCountDownModeAdapter.fromJson(reader)
        2 -> deadlineTime = nullableLongAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> leftImage = nullableStringAdapter.fromJson(reader)
        5 -> rightImage = nullableStringAdapter.fromJson(reader)
        6 -> fontColor = nullableStringAdapter.fromJson(reader)
        7 -> boxColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivityUIItem(
        itemType = itemType,
        countDownMode = countDownMode,
        deadlineTime = deadlineTime,
        image = image,
        leftImage = leftImage,
        rightImage = rightImage,
        fontColor = fontColor,
        boxColor = boxColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityUIItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null fields; a null ActivityUIItem is rejected above instead of
    // being written as JSON null.
    writer.beginObject()
    writer.name("type")
    nullableItemTypeAdapter.toJson(writer, value_.itemType)
    writer.name("mode")
    nullableCountDownModeAdapter.toJson(writer, value_.countDownMode)
    writer.name("deadlineTime")
    nullableLongAdapter.toJson(writer, value_.deadlineTime)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("leftImage")
    nullableStringAdapter.toJson(writer, value_.leftImage)
    writer.name("rightImage")
    nullableStringAdapter.toJson(writer, value_.rightImage)
    writer.name("fontColor")
    nullableStringAdapter.toJson(writer, value_.fontColor)
    writer.name("boxColor")
    nullableStringAdapter.toJson(writer, value_.boxColor)
    writer.endObject()
  }
}
