/*
 * Converts PayReservationOrderResult to and from JSON with Moshi for a type that has no
 * properties. Reading accepts any JSON object and drops all of its members. Writing emits an empty
 * object, so a round trip always gives {} and a new instance.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayReservationOrderResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayReservationOrderResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(PayReservationOrderResult)"

  override fun fromJson(reader: JsonReader): PayReservationOrderResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // The options list has no names, so selectName returns -1 for every key. Each name and its
      // whole value are skipped, nested objects included.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayReservationOrderResult()
  }

  override fun toJson(writer: JsonWriter, value_: PayReservationOrderResult?) {
    if (value_ == null) {
      // Only non-null values are written; to write null, wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
