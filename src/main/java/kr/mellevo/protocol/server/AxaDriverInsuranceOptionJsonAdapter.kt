/*
 * Turns AxaDriverInsuranceOption into a JSON object with string fields description and
 * descriptionUrl and back, sharing one Moshi String adapter for both. fromJson walks the object,
 * matches each name against a prebuilt options table, skips unknown names and builds the result
 * only after the closing brace. toJson writes both names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class AxaDriverInsuranceOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AxaDriverInsuranceOption>() {
  /**
   * The order here fixes the branch numbers in fromJson: 0 is description, 1 is descriptionUrl,
   * and selectName gives -1 for any other name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("description", "descriptionUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AxaDriverInsuranceOption").append(')') }

  public override fun fromJson(reader: JsonReader): AxaDriverInsuranceOption {
    var description: String? = null
    var descriptionUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null throws right away, while a repeated key simply overwrites
        // the earlier value.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> descriptionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptionUrl",
            "descriptionUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here means its key never appeared, which throws a missing-property error.
    return AxaDriverInsuranceOption(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        descriptionUrl = descriptionUrl ?: throw Util.missingProperty("descriptionUrl",
            "descriptionUrl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AxaDriverInsuranceOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("descriptionUrl")
    stringAdapter.toJson(writer, value_.descriptionUrl)
    writer.endObject()
  }
}
