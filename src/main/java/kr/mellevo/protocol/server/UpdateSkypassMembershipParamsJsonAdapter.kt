/*
 * Moshi adapter for the skypassNumber request. fromJson walks one object, keeps skypassNumber,
 * skips all other members, then builds the params or throws. toJson writes the single field back
 * through the same string adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSkypassMembershipParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateSkypassMembershipParams>() {
  /**
   * Position 0 in this list is the index that selectName returns for skypassNumber, which the 0
   * branch in fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skypassNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "skypassNumber")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateSkypassMembershipParams)"

  override fun fromJson(reader: JsonReader): UpdateSkypassMembershipParams {
    reader.beginObject()
    // This stays null until the key is read, so a key that never appears can be detected after the
    // loop.
    var skypassNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than reaching the non-null constructor
          // parameter. A repeated key overwrites the earlier value.
          skypassNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("skypassNumber", "skypassNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was absent, the value is still null at this point and missingProperty is thrown.
    return UpdateSkypassMembershipParams(
        skypassNumber = skypassNumber ?: throw Util.missingProperty("skypassNumber",
            "skypassNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateSkypassMembershipParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skypassNumber")
    stringAdapter.toJson(writer, value_.skypassNumber)
    writer.endObject()
  }
}
