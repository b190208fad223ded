/*
 * Reads and writes MainEntry JSON by handing each value to one of three adapters: one for lists of
 * MainEntryItem, one for a single MainEntryItem and one for ExtraParams. fromJson stores whatever
 * each key yields and applies no defaults, so a missing key leaves that field null. toJson writes
 * all seven keys, using mainNavs as the key for toppingNav.
 */
package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MainEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainEntry>() {
  /**
   * Index order here matches the when branches 0 to 6; the first key is mainNavs because
   * toppingNav is renamed in JSON.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mainNavs", "banners", "labelNavs",
      "materialModule", "inspirationModule", "moduleConfigs", "params")

  /**
   * Serves mainNavs, banners and moduleConfigs.
   */
  private val nullableListOfMainEntryItemAdapter: JsonAdapter<List<MainEntryItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MainEntryItem::class.java),
          emptySet(), "toppingNav")

  /**
   * Serves labelNavs, materialModule and inspirationModule, each of which is a single object
   * rather than a list.
   */
  private val nullableMainEntryItemAdapter: JsonAdapter<MainEntryItem?> =
      moshi.adapter(MainEntryItem::class.java, emptySet(), "labelNavs")

  private val nullableExtraParamsAdapter: JsonAdapter<MainEntry.ExtraParams?> =
      moshi.adapter(MainEntry.ExtraParams::class.java, emptySet(), "params")

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("MainEntry").append(')')
  }

  override fun fromJson(reader: JsonReader): MainEntry {
    var toppingNav: List<MainEntryItem>? = null
    var banners: List<MainEntryItem>? = null
    var labelNavs: MainEntryItem? = null
    var materialModule: MainEntryItem? = null
    var inspirationModule: MainEntryItem? = null
    var moduleConfigs: List<MainEntryItem>? = null
    var params: MainEntry.ExtraParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, even with null.
          toppingNav = nullableListOfMainEntryItemAdapter.fromJson(reader)
        }
        1 -> {
          banners = nullableListOfMainEntryItemAdapter.fromJson(reader)
        }
        2 -> {
          labelNavs = nullableMainEntryItemAdapter.fromJson(reader)
        }
        3 -> {
          materialModule = nullableMainEntryItemAdapter.fromJson(reader)
        }
        4 -> {
          inspirationModule = nullableMainEntryItemAdapter.fromJson(reader)
        }
        5 -> {
          moduleConfigs = nullableListOfMainEntryItemAdapter.fromJson(reader)
        }
        6 -> {
          params = nullableExtraParamsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key outside options is consumed together with its whole value, nested objects
          // included, and then ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is defaulted here, so an empty object {} yields a MainEntry with all seven fields
    // null.
    return MainEntry(
        toppingNav = toppingNav,
        banners = banners,
        labelNavs = labelNavs,
        materialModule = materialModule,
        inspirationModule = inspirationModule,
        moduleConfigs = moduleConfigs,
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value: MainEntry?) {
    // To write a null MainEntry, wrap this adapter with nullSafe(); otherwise a null value throws
    // here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mainNavs")
    nullableListOfMainEntryItemAdapter.toJson(writer, value.toppingNav)
    writer.name("banners")
    nullableListOfMainEntryItemAdapter.toJson(writer, value.banners)
    writer.name("labelNavs")
    nullableMainEntryItemAdapter.toJson(writer, value.labelNavs)
    writer.name("materialModule")
    nullableMainEntryItemAdapter.toJson(writer, value.materialModule)
    writer.name("inspirationModule")
    nullableMainEntryItemAdapter.toJson(writer, value.inspirationModule)
    writer.name("moduleConfigs")
    nullableListOfMainEntryItemAdapter.toJson(writer, value.moduleConfigs)
    writer.name("params")
    nullableExtraParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
