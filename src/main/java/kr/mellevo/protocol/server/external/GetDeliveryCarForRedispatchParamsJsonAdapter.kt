/*
 * Reads and writes GetDeliveryCarForRedispatchParams as a JSON object with one required string
 * key, carRentalId. fromJson skips unknown keys and rejects both an explicit null and an absent
 * key, so every value it builds holds a non-null id. toJson refuses a null value outright.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class GetDeliveryCarForRedispatchParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetDeliveryCarForRedispatchParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetDeliveryCarForRedispatchParams").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): GetDeliveryCarForRedispatchParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key appears more than once, the later value overwrites the earlier one.
          carRentalId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, with an error that names the property and the reader
          // path, instead of falling through to the missing-property error.
          if (carRentalId == null) {
            throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with carRentalId still null means the key never appeared, which raises a
    // missing-property error.
    return GetDeliveryCarForRedispatchParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
            reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: GetDeliveryCarForRedispatchParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
