/*
 * Reads and writes the field-less result as a JSON object: reading consumes and discards every
 * member, and writing emits an empty object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemovePaymentCardResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemovePaymentCardResult>() {
  /**
   * Holds no names, so selectName returns -1 for each member and every one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): RemovePaymentCardResult {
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
    return RemovePaymentCardResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemovePaymentCardResult?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemovePaymentCardResult)"
}
