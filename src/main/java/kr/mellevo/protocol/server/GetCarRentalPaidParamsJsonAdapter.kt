/*
 * Converts GetCarRentalPaidParams to and from a JSON object with one carRentalId string field.
 * fromJson keeps the last carRentalId value seen and skips unknown names, while toJson writes that
 * one field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetCarRentalPaidParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCarRentalPaidParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetCarRentalPaidParams"})"

  override fun fromJson(reader: JsonReader): GetCarRentalPaidParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for carRentalId and -1 for any other name; an explicit JSON null for
      // carRentalId throws instead of being stored.
      when (reader.selectName(options)) {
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
    // A missing carRentalId throws only here, after the whole object has been consumed.
    return GetCarRentalPaidParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarRentalPaidParams?) {
    // Nullable values must go through nullSafe(), which handles null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
