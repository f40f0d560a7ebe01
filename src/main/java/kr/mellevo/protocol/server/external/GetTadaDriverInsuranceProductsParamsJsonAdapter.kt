/*
 * Reads and writes GetTadaDriverInsuranceProductsParams, which has no fields, as a JSON object.
 * The option list is empty, so selectName returns -1 for every key, and each name and its value is
 * skipped. The reader still expects a complete object, so both {"a":1} and {} yield a new
 * instance. Writing always produces {}, and passing null throws.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetTadaDriverInsuranceProductsParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetTadaDriverInsuranceProductsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of()


  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetTadaDriverInsuranceProductsParams").append(')') }


  override fun fromJson(reader: JsonReader): GetTadaDriverInsuranceProductsParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetTadaDriverInsuranceProductsParams(
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetTadaDriverInsuranceProductsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
