/*
 * Reads and writes GetCarProductNoticeParams as a JSON object holding one required string, carId.
 * fromJson skips keys it doesn't know and fails on a null or absent carId. toJson refuses a null
 * value unless the adapter is wrapped with nullSafe.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarProductNoticeParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCarProductNoticeParams>() {

  private val options: JsonReader.Options = JsonReader.Options.of("carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  override fun toString(): String = "GeneratedJsonAdapter(GetCarProductNoticeParams)"

  override fun fromJson(reader: JsonReader): GetCarProductNoticeParams {
    reader.beginObject()
    var carId: String? = null
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // An explicit JSON null fails here at once, so it is reported as an unexpected null rather
        // than as a missing property.
        0 -> carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCarProductNoticeParams(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarProductNoticeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}
