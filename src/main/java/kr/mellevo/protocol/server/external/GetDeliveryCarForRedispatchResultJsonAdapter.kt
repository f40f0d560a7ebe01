/*
 * Converts GetDeliveryCarForRedispatchResult to and from a JSON object with two required string
 * fields. fromJson matches keys through options, decodes each value with one shared String adapter
 * and builds the result only after the object closes; toJson writes reservationId and then carId.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetDeliveryCarForRedispatchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDeliveryCarForRedispatchResult>() {

  /**
   * selectName returns the index in this list, so 0 means reservationId and 1 means carId, and the
   * when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(")
      append("GetDeliveryCarForRedispatchResult")
      append(')')
  }

  override fun fromJson(reader: JsonReader): GetDeliveryCarForRedispatchResult {
    var reservationId: String? = null
    var carId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values, and a repeated key
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for either field is rejected at once, and the error names the field and the
        // reader's path.
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "reservationId", "reservationId", reader)
        1 -> carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId",
            reader)
      }
    }
    reader.endObject()
    // A field absent from the object throws missingProperty here, so neither field has a default.
    return GetDeliveryCarForRedispatchResult(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetDeliveryCarForRedispatchResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}
