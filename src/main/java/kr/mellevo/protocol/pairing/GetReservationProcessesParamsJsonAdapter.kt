/*
 * Converts GetReservationProcessesParams to and from JSON with Moshi, reading reservationId with
 * the String adapter and type with Moshi's adapter for the ReservationProcess.Type enum. Both
 * properties are required. fromJson rejects an explicit null as soon as it is read and rejects a
 * missing key after the object closes, each through a Util helper that throws JsonDataException
 * naming the property. toJson writes both keys in declaration order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetReservationProcessesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetReservationProcessesParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  private val typeAdapter: JsonAdapter<ReservationProcess.Type> =
      moshi.adapter(ReservationProcess.Type::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(GetReservationProcessesParams)"

  override fun fromJson(reader: JsonReader): GetReservationProcessesParams {
    var reservationId: String? = null
    var type: ReservationProcess.Type? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, for example "reservationId": null, fails here immediately and never
        // leaves the variable holding null.
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra fields are skipped, key and value together, so they do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and fails here. Because reservationId is
    // checked first, input holding only "type" reports reservationId as missing, and so does input
    // with neither key.
    return GetReservationProcessesParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationProcessesParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
