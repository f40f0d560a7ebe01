/*
 * Converts CancelMellevoPassInactiveWaitResult to and from JSON. The type has no properties, so
 * reading consumes one object and discards all of its fields, and writing always produces {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelMellevoPassInactiveWaitResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelMellevoPassInactiveWaitResult>() {
  /**
   * With an empty options table, selectName never finds a match, so every name takes the -1
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CancelMellevoPassInactiveWaitResult").append(')')
  }

  override fun fromJson(reader: JsonReader): CancelMellevoPassInactiveWaitResult {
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
    // Input such as {"status":1} still yields a new instance, because its contents are ignored.
    return CancelMellevoPassInactiveWaitResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelMellevoPassInactiveWaitResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
