/*
 * Moshi adapter for SetDefaultPaymentCardResult that accepts any JSON object by skipping every
 * member and writes {} for a non-null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetDefaultPaymentCardResultJsonAdapter(moshi: Moshi) : JsonAdapter<SetDefaultPaymentCardResult>() {
  /**
   * No known names, so every member reaches the -1 branch and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): SetDefaultPaymentCardResult? {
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
    // Created after endObject so the whole object is consumed first; {"ok":true} yields an
    // instance just like the one from {}.
    return SetDefaultPaymentCardResult(
        )
  }

  override fun toJson(writer: JsonWriter, value_: SetDefaultPaymentCardResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SetDefaultPaymentCardResult"})"
}
