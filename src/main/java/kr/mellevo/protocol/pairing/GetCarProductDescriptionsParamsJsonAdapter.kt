/*
 * Converts GetCarProductDescriptionsParams to and from a JSON object whose only known key is
 * "carId", using Moshi's String adapter for the value. fromJson skips unrecognized keys and builds
 * the object after the JSON object closes. toJson rejects a null value and otherwise always writes
 * the "carId" key.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarProductDescriptionsParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCarProductDescriptionsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  override fun toString(): String = "GeneratedJsonAdapter(GetCarProductDescriptionsParams)"

  override fun fromJson(reader: JsonReader): GetCarProductDescriptionsParams {
    var carId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for carId fails here with unexpectedNull, while an absent key
        // fails after the loop with missingProperty.
        0 -> carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId", "carId",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCarProductDescriptionsParams(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarProductDescriptionsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}
