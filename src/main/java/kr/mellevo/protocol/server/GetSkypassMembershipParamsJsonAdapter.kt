/*
 * Reads and writes GetSkypassMembershipParams as an empty JSON object with Moshi, because the type
 * has no fields.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSkypassMembershipParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSkypassMembershipParams>() {
  /**
   * No names are registered, so selectName can only return -1 and every key in the input is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(GetSkypassMembershipParams)"

  override fun fromJson(reader: JsonReader): GetSkypassMembershipParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSkypassMembershipParams()
  }

  override fun toJson(writer: JsonWriter, value_: GetSkypassMembershipParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Any non-null instance serializes to exactly {}.
    writer.beginObject()
    writer.endObject()
  }
}
