/*
 * Converts ReservationRegulationRule to and from a JSON object with the keys "title" and "url".
 * Both are required, so no default mask or reflective constructor is needed, and the primary
 * constructor is always called directly. Unknown keys are skipped. One String adapter serves both
 * fields.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationRegulationRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationRegulationRule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  /**
   * Shared by title and url; the "title" argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReservationRegulationRule").append(')')
  }

  override fun fromJson(reader: JsonReader): ReservationRegulationRule {
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // A JSON null url throws here, like a null title.
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
      }
    }
    reader.endObject()
    // Either property missing from the object throws missingProperty, with title checked first.
    return ReservationRegulationRule(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * Writes title then url, both always present because the properties are non-null.
   */
  override fun toJson(writer: JsonWriter, value_: ReservationRegulationRule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
