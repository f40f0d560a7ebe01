/*
 * Converts PartnerRegulationRule to and from a JSON object with Moshi, reading all three string
 * fields through one shared string adapter and rejecting the object if any of them is null or
 * absent.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerRegulationRuleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartnerRegulationRule>() {
  /**
   * The indices 0 to 2 that selectName returns follow this order and must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(PartnerRegulationRule)"

  override fun fromJson(reader: JsonReader): PartnerRegulationRule {
    reader.beginObject()
    var title: String? = null
    var url: String? = null
    var description: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, and a repeated key keeps only its last value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)

        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)

        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen fails here, and the check runs in title, url, description order, so the
    // first missing one is reported.
    return PartnerRegulationRule(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  /**
   * Writes the three fields in declaration order and refuses a null rule rather than writing it.
   */
  override fun toJson(writer: JsonWriter, value_: PartnerRegulationRule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
