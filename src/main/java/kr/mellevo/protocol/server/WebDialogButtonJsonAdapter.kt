/*
 * Converts WebDialogButton to and from a JSON object with Moshi. fromJson reads the fields in any
 * order into nullable locals, skips unknown keys, and builds the button only after the object
 * closes. toJson writes both fields in a fixed order, and both directions go through one shared
 * String adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WebDialogButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebDialogButton>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is text and 1 is link.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WebDialogButton").append(')') }

  override fun fromJson(reader: JsonReader): WebDialogButton {
    var text: String? = null
    var link: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while a key that never appears is reported only
        // after endObject by missingProperty.
        0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text",
            reader)
        1 -> link = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebDialogButton(
        text = text ?: throw missingProperty("text", "text", reader),
        link = link ?: throw missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebDialogButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
