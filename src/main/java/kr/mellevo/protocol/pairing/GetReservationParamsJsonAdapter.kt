/*
 * Moshi adapter that reads and writes GetReservationParams as a JSON object with one key,
 * reservationId. Reading collects the value while scanning names and builds the object only after
 * endObject, so a missing key is detected only at the end. Writing always emits that key with its
 * string.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class GetReservationParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetReservationParams>() {
  /**
   * Index 0 of these options is reservationId, which is what the 0 branch below matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  override fun toString(): String = "GeneratedJsonAdapter(GetReservationParams)"

  override fun fromJson(reader: JsonReader): GetReservationParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and if the key appears twice the later value wins.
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
    return GetReservationParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReservationParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
