/*
 * Reads and writes GetHowToFuelBlogUrlResult as a JSON object with one string key, blogUrl. It
 * works the same way as the params adapter: one shared String adapter for both directions, unknown
 * keys skipped, and nulls refused.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetHowToFuelBlogUrlResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetHowToFuelBlogUrlResult>() {
  /**
   * Position 0 maps to the blogUrl branch below. Adding a key here needs a matching index in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blogUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "blogUrl")

  override fun toString(): String = "GeneratedJsonAdapter(GetHowToFuelBlogUrlResult)"

  override fun fromJson(reader: JsonReader): GetHowToFuelBlogUrlResult {
    var blogUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> blogUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blogUrl",
            "blogUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned for the next key, even
          // when that value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response without blogUrl fails here with a missing-property error. The result is never
    // built with an empty or null URL.
    return GetHowToFuelBlogUrlResult(
        blogUrl = blogUrl ?: throw Util.missingProperty("blogUrl", "blogUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetHowToFuelBlogUrlResult?) {
    // A non-null value is required; callers that may pass null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blogUrl")
    stringAdapter.toJson(writer, value_.blogUrl)
    writer.endObject()
  }
}
