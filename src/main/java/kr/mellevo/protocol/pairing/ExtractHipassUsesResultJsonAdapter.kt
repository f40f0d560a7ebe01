/*
 * Converts ExtractHipassUsesResult to and from JSON through Moshi, treating it as an object with
 * no fields. Reading accepts any JSON object and discards its contents, and writing always emits
 * an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtractHipassUsesResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExtractHipassUsesResult>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each one falls to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  @Suppress("UNCHECKED_CAST", "USELESS_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  override fun fromJson(reader: JsonReader): ExtractHipassUsesResult {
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
    // The result never depends on the input's keys or values.
    return ExtractHipassUsesResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExtractHipassUsesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ExtractHipassUsesResult").append(')')
    }
}
