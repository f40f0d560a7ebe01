/*
 * Converts GetSktMembershipParams to and from a JSON object, since the class has no properties to
 * map.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSktMembershipParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSktMembershipParams>() {
  /**
   * No names are registered, so selectName returns -1 for every key, and fromJson skips each name
   * and value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(GetSktMembershipParams)"

  override fun fromJson(reader: JsonReader): GetSktMembershipParams {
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
    return GetSktMembershipParams(
    )
  }

  /**
   * Every non-null instance is written as {}, and a null value throws.
   */
  override fun toJson(writer: JsonWriter, value_: GetSktMembershipParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
