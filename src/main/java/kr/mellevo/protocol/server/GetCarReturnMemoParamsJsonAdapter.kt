/*
 * Moshi adapter for GetCarReturnMemoParams, whose carRentalId is required and non-null. Unknown
 * keys are skipped along with their values. toJson writes the single field under the same name.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarReturnMemoParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarReturnMemoParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carRentalId")
  override fun toString() = "GeneratedJsonAdapter(GetCarReturnMemoParams)"
  override fun fromJson(reader: JsonReader): GetCarReturnMemoParams {
    reader.beginObject()
    var carRentalId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for this key fails right away with unexpectedNull instead of
          // leaving the variable null.
          carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
        }
      }
    }
    reader.endObject()
    // Reached with null only when the key never appeared, so a missing key raises missingProperty
    // rather than building an object.
    return GetCarReturnMemoParams(carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GetCarReturnMemoParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
