/*
 * Converts GetCarRentalDetailParams to and from a JSON object whose only field is the carRentalId
 * string. fromJson collects that field, skips unknown names, and requires it to be present and
 * non-null before building the object; toJson always writes the one field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarRentalDetailParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCarRentalDetailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = "GeneratedJsonAdapter(GetCarRentalDetailParams)"

  override fun fromJson(reader: JsonReader): GetCarRentalDetailParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for carRentalId throws at once instead of being treated as absent.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "carRentalId",
            "carRentalId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If carRentalId never appeared, construction fails with a missing-property error. When the
    // key is repeated, the last value read is kept.
    return GetCarRentalDetailParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId",
            "carRentalId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarRentalDetailParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
