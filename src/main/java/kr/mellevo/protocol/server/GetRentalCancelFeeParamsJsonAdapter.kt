/*
 * Reads and writes GetRentalCancelFeeParams as a JSON object with the one key "carRentalId".
 * Unknown keys are skipped together with their values. An explicit null fails inside the loop
 * through unexpectedNull, and an absent key fails after endObject through missingProperty. toJson
 * rejects a null value unless the adapter is wrapped with nullSafe.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetRentalCancelFeeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetRentalCancelFeeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetRentalCancelFeeParams"})"

  override fun fromJson(reader: JsonReader): GetRentalCancelFeeParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Throws as soon as the value is JSON null, instead of waiting for the end of the object.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
            "carRentalId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here can only mean the key never appeared, because a present null already threw in
    // the loop.
    return GetRentalCancelFeeParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetRentalCancelFeeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
