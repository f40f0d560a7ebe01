/*
 * Reads and writes CheckBusinessProfileEmailDuplicatedResult as a JSON object with no fields.
 * fromJson consumes the whole object and builds a new empty instance, and toJson emits {} for any
 * non-null value.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckBusinessProfileEmailDuplicatedResultJsonAdapter(moshi: Moshi) : JsonAdapter<kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedResult>() {
  /**
   * No names are registered, so selectName never matches and every key falls into the -1 branch
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(capacity = 63) {
      append("GeneratedJsonAdapter(")
      append("CheckBusinessProfileEmailDuplicatedResult")
      append(')')
  }

  override fun fromJson(reader: JsonReader): kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedResult {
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
    // Closing the object leaves the reader after it, so input such as {"ok":true} still reads as
    // an empty result.
    reader.endObject()
    return kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
