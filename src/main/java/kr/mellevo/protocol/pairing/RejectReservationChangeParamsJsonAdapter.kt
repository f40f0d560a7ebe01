/*
 * Converts RejectReservationChangeParams to and from a JSON object holding one reservationChangeId
 * string, using the Moshi string adapter. fromJson walks the object's names, keeps
 * reservationChangeId and skips any other name with its value, then builds the params. toJson
 * writes that single field back.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class RejectReservationChangeParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RejectReservationChangeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationChangeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "reservationChangeId")

  /**
   * Capacity 51 is the exact length of the result: 21 characters of prefix, 29 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RejectReservationChangeParams").append(')') }

  override fun fromJson(reader: JsonReader): RejectReservationChangeParams {
    var reservationChangeId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while an absent key fails later as a missing
          // property; a repeated key keeps its last value.
          reservationChangeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reservationChangeId",
              "reservationChangeId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return RejectReservationChangeParams(
      reservationChangeId = reservationChangeId ?: throw missingProperty("reservationChangeId", "reservationChangeId",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RejectReservationChangeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChangeId")
    stringAdapter.toJson(writer, value_.reservationChangeId)
    writer.endObject()
  }
}
