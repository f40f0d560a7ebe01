/*
 * Moshi adapter for the field-less GetCorpMyPageViewV2Params. It accepts any JSON object by
 * skipping every key and value and returns a new instance, and it writes an empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCorpMyPageViewV2ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpMyPageViewV2Params>() {

  /**
   * With no names in the table, selectName answers -1 for every key, so each one is skipped.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): GetCorpMyPageViewV2Params {
    // beginObject requires an object here, so any other JSON value makes the reader throw.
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
    return GetCorpMyPageViewV2Params()
  }

  override fun toJson(writer: JsonWriter, value_: GetCorpMyPageViewV2Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetCorpMyPageViewV2Params)"
}
