/*
 * Converts RequestSkypassEarnReservationItemParams to and from JSON with Moshi, using one Int
 * adapter for the reservationId key. fromJson scans keys in any order, keeps the value in a
 * nullable local, skips unknown keys and throws if the key is absent or null. toJson writes that
 * one key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RequestSkypassEarnReservationItemParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestSkypassEarnReservationItemParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reservationId")

  public override fun toString(): String =
      "GeneratedJsonAdapter(RequestSkypassEarnReservationItemParams)"

  public override fun fromJson(reader: JsonReader): RequestSkypassEarnReservationItemParams {
    // Stays null until the key is read, which is how a missing key is detected after the loop.
    var reservationId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once instead of being treated as a missing key.
          reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId",
              reader)
        }
        -1 -> reader.skipName().also {
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RequestSkypassEarnReservationItemParams(
        reservationId = reservationId ?: throw
            Util.missingProperty("reservationId", "reservationId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RequestSkypassEarnReservationItemParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    intAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
