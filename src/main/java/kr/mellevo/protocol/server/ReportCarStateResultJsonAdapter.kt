/*
 * Moshi adapter for the field-less ReportCarStateResult: reading consumes one object and discards
 * all its members, and writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportCarStateResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReportCarStateResult>() {
  /**
   * With no names registered, selectName returns -1 for every key, so each name and value is
   * skipped.
   */
  private val options = JsonReader.Options.of()

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReportCarStateResult)"
  }

  override fun fromJson(reader: JsonReader): ReportCarStateResult {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportCarStateResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportCarStateResult?) {
    // Null is rejected; callers needing nullable values must wrap with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
