/*
 * Converts UrlLink to and from a JSON object with "url" and "title" keys, both read and written
 * through one shared String adapter. fromJson accepts the keys in any order and skips unknown
 * ones. It throws if either key holds JSON null or never appears. toJson writes both keys in a
 * fixed order and rejects a null link.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UrlLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UrlLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter").append('(').append("UrlLink").append(')')
  }

  override fun fromJson(reader: JsonReader): UrlLink {
    var url: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, naming the key, instead of being treated as
        // absent.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only after the whole object has been consumed; a key seen twice
    // keeps its last value.
    return UrlLink(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UrlLink?) {
    // Callers that need null written as JSON null must wrap this adapter with nullSafe(), which
    // handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
