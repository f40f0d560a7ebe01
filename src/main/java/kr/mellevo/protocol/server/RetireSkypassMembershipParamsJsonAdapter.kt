/*
 * Reads and writes RetireSkypassMembershipParams as an empty JSON object via Moshi. Because the
 * options list is empty, every key in the input object is skipped, and a new instance is returned
 * once the object closes.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RetireSkypassMembershipParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RetireSkypassMembershipParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(RetireSkypassMembershipParams)"

  override fun fromJson(reader: JsonReader): RetireSkypassMembershipParams {
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName can only return -1 here, so each name and its value are discarded.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RetireSkypassMembershipParams()
  }

  override fun toJson(writer: JsonWriter, value_: RetireSkypassMembershipParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
