/*
 * Converts ApproveReservationExtensionParams to and from a JSON object whose single field,
 * reservationChangeId, is a required string. fromJson matches each key against options, keeps the
 * last value seen for a repeated key and skips unknown keys with their values. toJson writes the
 * field every time.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApproveReservationExtensionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ApproveReservationExtensionParams>() {
  /**
   * selectName returns index 0 of these options for reservationChangeId and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationChangeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationChangeId")

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("ApproveReservationExtensionParams").append(')')
  }

  override fun fromJson(reader: JsonReader): ApproveReservationExtensionParams {
    var reservationChangeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with an unexpected-null error instead of leaving the
        // field unset.
        0 -> reservationChangeId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reservationChangeId", "reservationChangeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays, so an unknown key with any kind of
          // value is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appears fails here with a missing-property error. For example, {"other":1}
    // reaches this point with no value.
    return ApproveReservationExtensionParams(
        reservationChangeId = reservationChangeId
            ?: throw Util.missingProperty("reservationChangeId", "reservationChangeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApproveReservationExtensionParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationChangeId")
    stringAdapter.toJson(writer, value.reservationChangeId)
    writer.endObject()
  }
}
