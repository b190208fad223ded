package com.fenronia.android.gongwen.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActivityConfig_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityConfig.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activities")

  private val activitiesAdapter: JsonAdapter<List<ActivityContent>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityContent::class.java), emptySet(), "activities")

  override fun toString(): String = "GeneratedJsonAdapter(ActivityConfig.Config)"

  override fun fromJson(reader: JsonReader): ActivityConfig.Config {
    var activities: List<ActivityContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activities = activitiesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivityConfig.Config(
      activities = activities
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityConfig.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activities")
    activitiesAdapter.toJson(writer, value_.activities)
    writer.endObject()
  }
}
