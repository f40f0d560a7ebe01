/*
 * Converts GetCarStateParams to and from a JSON object that holds one carId string. Reading walks
 * the object's names, keeps the last carId it sees and skips every other name. It builds the
 * object only after endObject.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarStateParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCarStateParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "GetCarStateParams" + ")"
  }

  override fun fromJson(reader: JsonReader): GetCarStateParams {
    var carId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for carId is rejected here at once, not treated as absent.
        0 -> carId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("carId", "carId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If carId never appeared, this fails with a missing-property error. For example, in
    // {"other":1} the member is skipped and then rejected here.
    return GetCarStateParams(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarStateParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}
