/*
 * Converts GetDeliveryDetailParams to and from a JSON object whose only known key is carRentalId,
 * passing the value to Moshi's String adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GetDeliveryDetailParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetDeliveryDetailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  public override fun toString(): String = "GeneratedJsonAdapter(GetDeliveryDetailParams)"

  public override fun fromJson(reader: JsonReader): GetDeliveryDetailParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 matches carRentalId; any other key yields -1 and is skipped along with its value,
      // so extra fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null value fails here with an error that names the field and the reader's
        // position.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
            "carRentalId", reader)
      }
    }
    reader.endObject()
    // If the key never appeared, the object still closes normally, but building the result fails
    // with a missing-property error; a duplicate key keeps the last value read.
    return GetDeliveryDetailParams(carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId",
        "carRentalId", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: GetDeliveryDetailParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
