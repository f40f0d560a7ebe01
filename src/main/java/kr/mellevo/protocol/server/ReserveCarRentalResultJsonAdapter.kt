/*
 * Converts ReserveCarRentalResult to and from a JSON object through Moshi. Reading and writing of
 * each field is handed to a String or Int adapter taken from the Moshi instance at construction.
 * fromJson accepts the two keys in any order, skips unknown keys, and builds the result only after
 * the object closes, so both fields must have been seen by then.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReserveCarRentalResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReserveCarRentalResult>() {
  /**
   * The index order here drives the when branches below: 0 is carRentalId and 1 is totalPrice.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "totalPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "carRentalId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "totalPrice")

  override fun toString(): String = "GeneratedJsonAdapter(ReserveCarRentalResult)"

  override fun fromJson(reader: JsonReader): ReserveCarRentalResult {
    var carRentalId: String? = null
    var totalPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known field fails at once rather than counting as absent; a repeated
        // key overwrites the earlier value.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
            "carRentalId", reader)
        1 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
            "totalPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen fails here as missing, for example an object holding only totalPrice.
    return ReserveCarRentalResult(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReserveCarRentalResult?) {
    // Null values are rejected, so callers needing nullable support must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("totalPrice")
    intAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }
}
