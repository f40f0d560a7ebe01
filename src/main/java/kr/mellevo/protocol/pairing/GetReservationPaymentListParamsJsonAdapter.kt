/*
 * Converts GetReservationPaymentListParams to and from a JSON object keyed by reservationId.
 * fromJson scans every name, keeps the string for the known key, discards all others, and throws
 * if the key never appeared. toJson requires a non-null value and writes the single field.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GetReservationPaymentListParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetReservationPaymentListParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  /**
   * 53 is the exact length of the result: 21 for the prefix, plus 31 for the class name, plus 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(")
    append("GetReservationPaymentListParams")
    append(')')
  }

  override fun fromJson(reader: JsonReader): GetReservationPaymentListParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "reservationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetReservationPaymentListParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationPaymentListParams?) {
    // Null input is rejected here, so callers that need null support wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
