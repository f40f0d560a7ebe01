/*
 * Converts ValidateCheckOutTaskParams to and from a JSON object whose only key is "reservationId".
 * Reading skips unknown keys and throws at once on an explicit null. It throws on an absent key
 * once the object closes, and a repeated key keeps its last value. Writing always emits the single
 * key and refuses a null instance instead of writing JSON null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateCheckOutTaskParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateCheckOutTaskParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("ValidateCheckOutTaskParams")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ValidateCheckOutTaskParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId",
            "reservationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateCheckOutTaskParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateCheckOutTaskParams?) {
    // Wrapping this adapter with nullSafe() lets null be written as JSON null without reaching
    // this check.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
