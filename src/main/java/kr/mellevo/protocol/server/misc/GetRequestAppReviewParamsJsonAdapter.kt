/*
 * Maps GetRequestAppReviewParams, which has no properties, to an empty JSON object and back.
 * fromJson accepts any object and skips each member it holds, and toJson always writes an empty
 * object.
 */
package kr.mellevo.protocol.server.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetRequestAppReviewParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetRequestAppReviewParams>() {
  /**
   * The list is empty, so selectName matches nothing and every name takes the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetRequestAppReviewParams").append(')') }

  override fun fromJson(reader: JsonReader): GetRequestAppReviewParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A new instance is returned no matter what the input object contained.
    return GetRequestAppReviewParams()
  }

  override fun toJson(writer: JsonWriter, value_: GetRequestAppReviewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
