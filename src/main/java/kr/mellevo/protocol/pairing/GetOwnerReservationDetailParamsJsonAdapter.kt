/*
 * Converts GetOwnerReservationDetailParams to and from a JSON object with one required string
 * field, reservationId. fromJson matches each name against a prebuilt options table, reads the
 * value through a delegated String adapter and skips all other names. toJson writes that single
 * field back.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetOwnerReservationDetailParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOwnerReservationDetailParams>() {
  /**
   * selectName returns index 0 for "reservationId" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetOwnerReservationDetailParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetOwnerReservationDetailParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            reservationId = stringAdapter.fromJson(reader)
            // An explicit JSON null fails here. A key that never appears is caught after the loop
            // by missingProperty, so both cases throw.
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
    return GetOwnerReservationDetailParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetOwnerReservationDetailParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
