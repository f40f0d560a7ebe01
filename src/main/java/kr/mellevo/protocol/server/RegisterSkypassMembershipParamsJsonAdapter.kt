/*
 * Converts RegisterSkypassMembershipParams to and from a JSON object whose only field is the
 * required string skypassNumber, using Moshi. fromJson scans the object, keeps the skypassNumber
 * value, and discards any other names with their values. It fails on a null or missing number.
 * toJson writes the same one-field object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterSkypassMembershipParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterSkypassMembershipParams>() {

  /**
   * Index 0 from selectName means skypassNumber; -1 marks an unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skypassNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "skypassNumber",
  )

  override fun fromJson(reader: JsonReader): RegisterSkypassMembershipParams {
    // Stays null until the key is read; a duplicate key replaces the earlier value.
    var skypassNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately instead of being stored.
        0 -> skypassNumber = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("skypassNumber", "skypassNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext call would sit on
          // the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject; if skypassNumber never appeared, this throws a missing-property error.
    return RegisterSkypassMembershipParams(
        skypassNumber = skypassNumber
            ?: throw Util.missingProperty("skypassNumber", "skypassNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterSkypassMembershipParams?) {
    // A null argument is rejected; nullable writes need the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skypassNumber")
    stringAdapter.toJson(writer, value_.skypassNumber)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(53) { append("GeneratedJsonAdapter(").append("RegisterSkypassMembershipParams").append(')') }
}
