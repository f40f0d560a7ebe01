/*
 * Converts GetReservationExtendableRangeParams to and from a JSON object with one string field,
 * reservationId. Reading matches each name against a prepared options table and skips unknown
 * keys. It fails if the id is null or absent. Writing always emits the single field.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetReservationExtendableRangeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetReservationExtendableRangeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "reservationId")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(")
      append("GetReservationExtendableRangeParams")
      append(')')
    }

  override fun fromJson(reader: JsonReader): GetReservationExtendableRangeParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of leaving the id null, and a repeated key keeps the
        // last value read.
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the object closes, so an id that never appeared fails here with a
    // missing-property error.
    return GetReservationExtendableRangeParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationExtendableRangeParams?): Unit {
    // Null input is rejected here, and wrapping the adapter with nullSafe() is the way to write a
    // null value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
