/*
 * Moshi adapter mapping SendSmsMoPushParams to a JSON object with one required string field,
 * identifier. Unknown names are skipped. Both a JSON null and a missing identifier make fromJson
 * throw, and toJson refuses a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendSmsMoPushParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendSmsMoPushParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SendSmsMoPushParams").append(')') }

  override fun fromJson(reader: JsonReader): SendSmsMoPushParams {
    var identifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws here with the field's name; if the name repeats, the later value
        // wins.
        0 -> identifier = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("identifier", "identifier", reader)
      }
    }
    reader.endObject()
    // identifier is still null only if the name never appeared, which is reported as a missing
    // property.
    return SendSmsMoPushParams(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendSmsMoPushParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.endObject()
  }
}
