/*
 * Converts CancelReservationParams to and from a JSON object whose only field, reservationId, is a
 * required string. Reading matches each name against the options table, keeps the last
 * reservationId value and skips other names along with their values. Writing emits that single
 * field.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CancelReservationParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelReservationParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  override fun toString(): String = "GeneratedJsonAdapter(CancelReservationParams)"

  override fun fromJson(reader: JsonReader): CancelReservationParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationId = stringAdapter.fromJson(reader)
          // A JSON null throws at once, naming the field; a field never seen stays null and is
          // reported as missing after endObject instead.
          if (reservationId == null) {
            throw Util.unexpectedNull("reservationId", "reservationId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancelReservationParams(
      reservationId = reservationId ?: throw
          Util.missingProperty("reservationId", "reservationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelReservationParams?) {
    // Null input is refused here; a nullSafe() wrapper handles nulls before this adapter is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
