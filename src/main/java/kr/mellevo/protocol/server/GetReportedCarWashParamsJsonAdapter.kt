/*
 * Converts GetReportedCarWashParams to and from a JSON object with one "carRentalId" string key.
 * fromJson accepts keys in any order and skips unknown ones, and it builds the object only after
 * the closing brace. toJson writes that same single key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetReportedCarWashParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReportedCarWashParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "carRentalId")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetReportedCarWashParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetReportedCarWashParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with an unexpected-null error, which is separate from
          // the missing-key error thrown after the loop.
          carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
              "carRentalId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, carRentalId is still null and construction stops with a
    // missing-property error; if the key appears twice, the last value wins.
    return GetReportedCarWashParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetReportedCarWashParams?) {
    if(value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
