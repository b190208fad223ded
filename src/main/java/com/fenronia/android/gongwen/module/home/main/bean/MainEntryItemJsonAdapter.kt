/*
 * Reads and writes MainEntryItem JSON, where the items key nests further MainEntryItem objects and
 * navs, materials and regions hold lists of other bean types, each handled by the adapter Moshi
 * resolves for that list type. fromJson collects each key into a local variable and builds the
 * item only after the object ends, filling defaults for anything missing. Int fields carry a
 * has-flag so an absent key falls back to 0. toJson writes all twelve keys in a fixed order, using
 * url as the key for jumpUrl.
 */
package com.fenronia.android.gongwen.module.home.main.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MainEntryItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainEntryItem>() {
  /**
   * Positions here are the indexes selectName returns, and the when branches 0 to 11 depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "title", "subTitle",
      "url", "urlType", "navs", "materials", "regions", "items", "column", "width", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * Shared by title, subTitle and url; unlike stringAdapter, its result is stored even when it is
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Shared by urlType, column, width and height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "urlType")

  private val nullableMutableListOfMainAiCategoryItemAdapter:
      JsonAdapter<MutableList<MainAiCategoryItem>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, MainAiCategoryItem::class.java),
          emptySet(), "navs")

  private val nullableMutableListOfMainMaterialCategoryBeanAdapter:
      JsonAdapter<MutableList<MainMaterialCategoryBean>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          MainMaterialCategoryBean::class.java), emptySet(), "materials")

  private val nullableMutableListOfMainWritingCategoryBeanAdapter:
      JsonAdapter<MutableList<MainWritingCategoryBean>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          MainWritingCategoryBean::class.java), emptySet(), "regions")

  private val nullableMutableListOfMainEntryItemAdapter: JsonAdapter<MutableList<MainEntryItem>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, MainEntryItem::class.java),
          emptySet(), "items")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("MainEntryItem").append(')')
  }

  override fun fromJson(reader: JsonReader): MainEntryItem {
    var imageUrl: String? = null
    var title: String? = null
    var subTitle: String? = null
    var jumpUrl: String? = null
    // Each Int field pairs a value with a has-flag; the flag, not the starting value, decides
    // whether the parsed number or 0 reaches the result.
    var type: Int = 0
    var hasType = false
    var navs: MutableList<MainAiCategoryItem>? = null
    var menus: MutableList<MainMaterialCategoryBean>? = null
    var categories: MutableList<MainWritingCategoryBean>? = null
    var items: MutableList<MainEntryItem>? = null
    // The -1 starting values never leave this method, because without the flag set the constructor
    // receives 0.
    var column: Int = -1
    var hasColumn = false
    var width: Int = -1
    var hasWidth = false
    var height: Int = -1
    var hasHeight = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null imageUrl is skipped, which keeps any earlier value; if none came, the result
          // gets "".
          imageUrl = stringAdapter.fromJson(reader) ?: continue
        }
        1 -> {
          // Nullable fields are assigned as read, so with a duplicate key the last occurrence wins
          // even when it is null.
          title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          jumpUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: continue
          // Set only after a non-null read; if the read yields null, continue skips this line and
          // the field falls back to 0.
          hasType = true
        }
        5 -> {
          navs = nullableMutableListOfMainAiCategoryItemAdapter.fromJson(reader)
        }
        6 -> {
          menus = nullableMutableListOfMainMaterialCategoryBeanAdapter.fromJson(reader)
        }
        7 -> {
          categories = nullableMutableListOfMainWritingCategoryBeanAdapter.fromJson(reader)
        }
        8 -> {
          // Each nested object is parsed through Moshi's adapter for MainEntryItem, so items can
          // form a tree.
          items = nullableMutableListOfMainEntryItemAdapter.fromJson(reader)
        }
        9 -> {
          column = intAdapter.fromJson(reader) ?: continue
          hasColumn = true
        }
        10 -> {
          width = intAdapter.fromJson(reader) ?: continue
          hasWidth = true
        }
        11 -> {
          height = intAdapter.fromJson(reader) ?: continue
          hasHeight = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A -1 marks a key not in options; both the name and the value must be consumed so the
          // reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainEntryItem(
        imageUrl = imageUrl ?: "",
        title = title,
        subTitle = subTitle,
        jumpUrl = jumpUrl,
        urlType = if (hasType) type else 0,
        navs = navs,
        materials = menus,
        regions = categories,
        items = items,
        column = if (hasColumn) column else 0,
        width = if (hasWidth) width else 0,
        height = if (hasHeight) height else 0
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainEntryItem?) {
    if (value_ == null) {
      // To accept a null value, wrap this adapter with nullSafe(); otherwise a null value raises
      // NullPointerException.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    // Whether a null title appears in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.jumpUrl)
    writer.name("urlType")
    intAdapter.toJson(writer, value_.urlType)
    writer.name("navs")
    // toMutableList copies the list to match the adapter's MutableList type, and a null list stays
    // null.
    nullableMutableListOfMainAiCategoryItemAdapter.toJson(writer, value_.navs?.toMutableList())
    writer.name("materials")
    nullableMutableListOfMainMaterialCategoryBeanAdapter.toJson(writer, value_.materials?.toMutableList())
    writer.name("regions")
    nullableMutableListOfMainWritingCategoryBeanAdapter.toJson(writer, value_.regions?.toMutableList())
    writer.name("items")
    nullableMutableListOfMainEntryItemAdapter.toJson(writer, value_.items?.toMutableList())
    writer.name("column")
    intAdapter.toJson(writer, value_.column)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
