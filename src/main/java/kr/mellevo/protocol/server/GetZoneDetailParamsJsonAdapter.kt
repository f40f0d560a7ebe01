/*
 * Converts GetZoneDetailParams to and from a JSON object with a single required zoneId string.
 * fromJson keeps zoneId and skips any other key with its value, then builds the params once the
 * object is closed. toJson writes just the zoneId key.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetZoneDetailParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetZoneDetailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zoneId")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetZoneDetailParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetZoneDetailParams {
    var zoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for zoneId fails right away, while a missing zoneId only fails after
        // endObject, when the constructor argument is evaluated.
        0 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId",
            "zoneId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetZoneDetailParams(
        zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetZoneDetailParams?) {
    // Writing a null value throws; nullSafe() is the route for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.endObject()
  }
}
