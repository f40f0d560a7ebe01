/*
 * Converts CancelReservationChangeParams to and from a JSON object with one required string field,
 * reservationChangeId. Reading matches each name against the options table by index. It keeps the
 * last value seen for the known name and skips every other name together with its value. Writing
 * emits just that one field through the string adapter obtained from Moshi.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CancelReservationChangeParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelReservationChangeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationChangeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationChangeId")

  override fun toString(): String = "GeneratedJsonAdapter(CancelReservationChangeParams)"

  override fun fromJson(reader: JsonReader): CancelReservationChangeParams {
    var reservationChangeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationChangeId = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected here at once; a field that never appears stays null
          // and is reported as missing after the loop instead.
          if (reservationChangeId == null) {
            throw Util.unexpectedNull("reservationChangeId", "reservationChangeId", reader)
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
    return CancelReservationChangeParams(
        reservationChangeId = reservationChangeId ?: throw
            Util.missingProperty("reservationChangeId", "reservationChangeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelReservationChangeParams?) {
    // Null input is refused; a nullSafe() wrapper deals with nulls before this adapter runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChangeId")
    stringAdapter.toJson(writer, value_.reservationChangeId)
    writer.endObject()
  }
}
