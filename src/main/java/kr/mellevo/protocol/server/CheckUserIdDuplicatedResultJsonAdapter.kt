/*
 * Reads and writes the field-less CheckUserIdDuplicatedResult as JSON. Reading accepts any JSON
 * object, skips every member and returns a fresh instance. Writing always emits an empty object
 * {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckUserIdDuplicatedResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckUserIdDuplicatedResult>() {
  /**
   * The options table is empty, so selectName returns -1 for every name and each member is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckUserIdDuplicatedResult").append(')') }

  override fun fromJson(reader: JsonReader): CheckUserIdDuplicatedResult {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckUserIdDuplicatedResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckUserIdDuplicatedResult?) {
    // A null value throws, so callers that need null support must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
