/*
 * Converts BannerText to and from a JSON object with Moshi. The type field goes through Moshi's
 * adapter for BannerText.Type and the text field through the String adapter. Reading accepts the
 * keys in any order and builds the object only after the closing brace. Writing always emits type,
 * then text.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BannerTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerText>() {
  /**
   * selectName returns the index in this list, 0 for "type" and 1 for "text", or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text")

  private val typeAdapter: JsonAdapter<BannerText.Type> = moshi.adapter(BannerText.Type::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  public override fun toString(): String = "GeneratedJsonAdapter(BannerText)"

  public override fun fromJson(reader: JsonReader): BannerText {
    var type: BannerText.Type? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here because both properties are non-null. If a key repeats, the
        // later value overwrites the earlier one.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so building the object throws a
    // missing-property error after the whole object has been read.
    return BannerText(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
