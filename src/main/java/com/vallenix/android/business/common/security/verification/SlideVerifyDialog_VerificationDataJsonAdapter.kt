/*
 * Reads and writes VerificationData as a JSON object with a single "result" number. Moshi picks
 * this adapter by name for the @JsonClass type when the bridge parses page data and when the
 * manager logs a failed result.
 */
package com.vallenix.android.business.common.security.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SlideVerifyDialog_VerificationDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlideVerifyDialog.VerificationData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "result")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SlideVerifyDialog.VerificationData").append(')') }

  public override fun fromJson(reader: JsonReader): SlideVerifyDialog.VerificationData {
    var result: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, so extra fields sent by the page are ignored.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for result hits continue, which keeps any value read earlier.
        0 -> result = intAdapter.fromJson(reader) ?: continue
      }
    }
    reader.endObject()
    // A missing result becomes 0, which matches neither RESULT_SUC nor RESULT_FAIL, so the manager
    // handles it as a failed verification.
    return SlideVerifyDialog.VerificationData(result = result ?: 0)
  }

  public override fun toJson(writer: JsonWriter, `value`: SlideVerifyDialog.VerificationData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    intAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
