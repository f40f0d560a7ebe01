/*
 * Reads and writes AddCheckOutTaskParams as a JSON object with the single string key
 * reservationId. Because the property is required and has no default, fromJson calls the
 * constructor directly and rejects values that are absent or null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCheckOutTaskParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCheckOutTaskParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  override fun fromJson(reader: JsonReader): AddCheckOutTaskParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws at once rather than being stored; a repeated key keeps
          // the last value.
          reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
              "reservationId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is consumed; {} or an object with only unknown keys fails
    // here as a missing property.
    return AddCheckOutTaskParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCheckOutTaskParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddCheckOutTaskParams").append(')')
    }
}
