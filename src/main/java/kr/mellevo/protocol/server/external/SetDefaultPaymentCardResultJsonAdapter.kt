/*
 * Maps the field-less result to and from a JSON object: reading consumes and discards every name
 * and value, and writing emits an empty object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetDefaultPaymentCardResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDefaultPaymentCardResult>() {
  /**
   * With no names registered, selectName returns -1 for every key, so each member is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(SetDefaultPaymentCardResult)"

  override fun fromJson(reader: JsonReader): SetDefaultPaymentCardResult {
    // Input must be a JSON object, and any other JSON type fails at beginObject.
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
    return SetDefaultPaymentCardResult()
  }

  override fun toJson(writer: JsonWriter, value_: SetDefaultPaymentCardResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
