/*
 * Converts GetOwnerWelcomeNoticeResult to and from a JSON object with the keys title and linkUrl.
 * Reading scans the object's keys once and fills local variables. It builds the result only after
 * the object closes, so both keys must be present and non-null. Writing emits both keys in a fixed
 * order through the same String adapter.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetOwnerWelcomeNoticeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOwnerWelcomeNoticeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "linkUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetOwnerWelcomeNoticeResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetOwnerWelcomeNoticeResult {
    var title: String? = null
    var linkUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, and a repeated key simply overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> linkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkUrl",
            "linkUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and is reported as a missing property.
    return GetOwnerWelcomeNoticeResult(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        linkUrl = linkUrl ?: throw Util.missingProperty("linkUrl", "linkUrl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetOwnerWelcomeNoticeResult?) {
    // Null input is rejected rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("linkUrl")
    stringAdapter.toJson(writer, value_.linkUrl)
    writer.endObject()
  }
}
