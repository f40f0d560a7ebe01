/*
 * Reads and writes DeleteBusinessProfileParams as a JSON object with a single "id" string. Reading
 * keeps the last "id" value seen and skips every other name with its value; writing always emits
 * exactly that key.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteBusinessProfileParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteBusinessProfileParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): DeleteBusinessProfileParams {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "id" in options; a JSON null there throws at once, naming the property.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is still null here only when no "id" key appeared, and that is reported as a missing
    // property.
    return DeleteBusinessProfileParams(
      id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteBusinessProfileParams?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteBusinessProfileParams)"
}
