/*
 * Converts PopupAd to and from a JSON object with three required string fields. fromJson stores
 * each field in a local as its name is matched, then builds the object after the JSON object ends.
 * toJson writes all three fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PopupAdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PopupAd>() {
  /**
   * Option indexes 0, 1 and 2 match the when branches in fromJson, so the order of names here must
   * stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(PopupAd)"

  @Suppress("ConvertToStringTemplate")
  override fun fromJson(reader: JsonReader): PopupAd {
    var id: String? = null
    var imageUrl: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for unknown names, and both the name and its value are skipped. A
      // repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
        2 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field given as JSON null has already failed through unexpectedNull. A field that is absent
    // fails here through missingProperty.
    return PopupAd(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
  }

  /**
   * Null values are rejected outright, so a nullable PopupAd must be written through a nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value: PopupAd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }
}
