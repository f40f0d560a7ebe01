/*
 * Reads and writes GetZoneParams as a JSON object with one required id string. Any other keys on
 * input are skipped.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetZoneParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetZoneParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append("(").append("GetZoneParams").append(")")
  }

  override fun fromJson(reader: JsonReader): GetZoneParams {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id fails right away instead of being treated as a missing key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
      }
    }
    reader.endObject()
    // A missing id key fails only after the whole object has been read. If id appears more than
    // once, the last value wins.
    return GetZoneParams(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetZoneParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
