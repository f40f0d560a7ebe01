/*
 * Moshi adapter for PayReservationOrdersParams, which carries no properties. fromJson consumes an
 * entire JSON object while ignoring its contents and returns a fresh instance. toJson writes an
 * empty object, so any input object maps to {} on output.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayReservationOrdersParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayReservationOrdersParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(PayReservationOrdersParams)"

  override fun fromJson(reader: JsonReader): PayReservationOrdersParams {
    reader.beginObject()
    while (reader.hasNext()) {
      // With no names registered in options, every key selects -1, and the key and its value are
      // skipped, whatever their type.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayReservationOrdersParams()
  }

  override fun toJson(writer: JsonWriter, value_: PayReservationOrdersParams?) {
    // Null input throws here rather than producing JSON null; the nullSafe() wrapper handles null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
