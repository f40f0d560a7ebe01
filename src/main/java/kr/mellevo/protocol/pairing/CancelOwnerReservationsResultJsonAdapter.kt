/*
 * Moshi adapter for the field-less CancelOwnerReservationsResult. Reading checks that the value is
 * an object, skips every key in it and returns a new instance. Writing emits an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelOwnerReservationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOwnerReservationsResult>() {
  /**
   * With no names listed, selectName returns -1 for each key, so the loop only skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): CancelOwnerReservationsResult {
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
    return CancelOwnerReservationsResult()
  }

  override fun toJson(writer: JsonWriter, value_: CancelOwnerReservationsResult?) {
    // A null value throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CancelOwnerReservationsResult)"
}
