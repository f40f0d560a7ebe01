/*
 * Converts BannerButton to and from a JSON object with the two required string keys title and
 * deepLink, sharing one String adapter. fromJson accepts the keys in any order and skips unknown
 * ones; toJson writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class BannerButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerButton>() {
  /**
   * Index order matters: selectName returns 0 for title, 1 for deepLink and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "deepLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(BannerButton)"

  override fun fromJson(reader: JsonReader): BannerButton {
    reader.beginObject()
    var title: String? = null
    var deepLink: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws here, and a repeated key overwrites the earlier value. An absent
        // key is caught only after the loop, by missingProperty.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
            "deepLink", reader)
      }
    }
    reader.endObject()
    // Neither property has a default, so the constructor is called directly, with no reflection or
    // mask.
    return BannerButton(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.endObject()
  }
}
