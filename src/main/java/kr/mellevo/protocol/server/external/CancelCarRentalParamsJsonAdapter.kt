/*
 * Converts CancelCarRentalParams to and from a JSON object with one string field, carRentalId.
 * Reading keeps the last carRentalId seen, skips unknown names, and fails if the field is absent
 * or null. Writing always emits the field.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CancelCarRentalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CancelCarRentalParams>() {
  /**
   * Index 0 from selectName means carRentalId; -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CancelCarRentalParams").append(')') }

  override fun fromJson(reader: JsonReader): CancelCarRentalParams {
    var carRentalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> carRentalId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId",
                "carRentalId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the next
          // hasNext starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves carRentalId null and raises missingProperty; an explicit JSON null has
    // already failed via unexpectedNull.
    return CancelCarRentalParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelCarRentalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
