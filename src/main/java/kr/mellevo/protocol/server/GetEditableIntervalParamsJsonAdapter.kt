/*
 * Reads and writes GetEditableIntervalParams as a JSON object with one string key, carRentalId,
 * and skips unknown keys while reading. A read can fail in two ways: an explicit JSON null for the
 * key throws unexpectedNull at once, while a missing key throws missingProperty after the object
 * closes. Writing rejects a null value and otherwise always emits the key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetEditableIntervalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetEditableIntervalParams>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = "GeneratedJsonAdapter(GetEditableIntervalParams)"

  override fun fromJson(reader: JsonReader): GetEditableIntervalParams {
    var carRentalId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the last value read wins, because each match overwrites the
        // local variable.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
            "carRentalId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetEditableIntervalParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetEditableIntervalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
