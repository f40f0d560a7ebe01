/*
 * Converts RemoveAdditionalDriverParams to and from a JSON object with a single string field,
 * carRentalId. The string value itself is handled by an adapter obtained from the given Moshi
 * instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveAdditionalDriverParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveAdditionalDriverParams>() {
  /**
   * selectName returns index 0 for carRentalId and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = "GeneratedJsonAdapter(RemoveAdditionalDriverParams)"

  override fun fromJson(reader: JsonReader): RemoveAdditionalDriverParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while an absent key is caught only after the object
        // ends. If the key is repeated, the last value wins.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"x":1}, the loop skips x and carRentalId stays null, so missingProperty is thrown here.
    return RemoveAdditionalDriverParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoveAdditionalDriverParams?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
