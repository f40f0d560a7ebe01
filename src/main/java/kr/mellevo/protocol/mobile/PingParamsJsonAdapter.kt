/*
 * Converts PingParams to and from a JSON object with one required string field, message, using a
 * String adapter taken from the given Moshi instance. fromJson walks the object's names, and
 * toJson writes the single field back.
 */
package kr.mellevo.protocol.mobile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PingParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PingParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(PingParams)"

  public override fun fromJson(reader: JsonReader): PingParams {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 when the name matches message and -1 for any other name. If the
      // message key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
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
    // A missing message key leaves message null and raises a missing-property error here. An
    // explicit JSON null was already rejected inside the loop.
    return PingParams(
      message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PingParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
