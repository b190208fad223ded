package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActivityContentJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "image", "jumpUrl", "jumpType", "displayMode", "uiItems")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
  private val positionAdapter: JsonAdapter<PositionType?> = moshi.adapter(PositionType::class.java, emptySet(), "position")
  private val imageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")
  private val jumpUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "jumpUrl")
  private val jumpTypeAdapter: JsonAdapter<JumpType?> = moshi.adapter(JumpType::class.java, emptySet(), "jumpType")
  private val displayModeAdapter: JsonAdapter<DisplayMode?> = moshi.adapter(DisplayMode::class.java, emptySet(), "displayMode")
  private val uiItemsAdapter: JsonAdapter<List<ActivityUIItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityUIItem::class.java), emptySet(), "uiItems")

  override fun toString(): String = "GeneratedJsonAdapter(ActivityContent)"

  override fun fromJson(reader: JsonReader): ActivityContent {
    var id: String? = null
    var position: PositionType? = null
    var image: String? = null
    var jumpUrl: String? = null
    var jumpType: JumpType? = null
    var displayMode: DisplayMode? = null
    var uiItems: List<ActivityUIItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> position = positionAdapter.fromJson(reader)
        2 -> image = imageAdapter.fromJson(reader)
        3 -> jumpUrl = jumpUrlAdapter.fromJson(reader)
        4 -> jumpType = jumpTypeAdapter.fromJson(reader)
        5 -> displayMode = displayModeAdapter.fromJson(reader)
        6 -> uiItems = uiItemsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivityContent(
      id = id ?: throw JsonDataException("Required value 'id' missing at ${reader.path}"),
      position = position,
      image = image,
      jumpUrl = jumpUrl,
      jumpType = jumpType,
      displayMode = displayMode,
      uiItems = uiItems
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("jumpUrl")
    jumpUrlAdapter.toJson(writer, value_.jumpUrl)
    writer.name("jumpType")
    jumpTypeAdapter.toJson(writer, value_.jumpType)
    writer.name("displayMode")
    displayModeAdapter.toJson(writer, value_.displayMode)
    writer.name("uiItems")
    uiItemsAdapter.toJson(writer, value_.uiItems)
    writer.endObject()
  }
}
