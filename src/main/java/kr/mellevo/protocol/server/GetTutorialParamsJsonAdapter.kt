/*
 * Moshi adapter that maps GetTutorialParams to and from a JSON object with no members: reading
 * consumes and discards every member, and writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetTutorialParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetTutorialParams>() {
  /**
   * Empty options make selectName return -1 for every name, so all members fall into the skip
   * branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(GetTutorialParams)"

  override fun fromJson(reader: JsonReader): GetTutorialParams {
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
    // Any well-formed object, including {}, yields a fresh instance because the type holds no
    // state.
    return GetTutorialParams()
  }

  override fun toJson(writer: JsonWriter, value_: GetTutorialParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
