/*
 * Maps HasCurrentCarRentalParams to an empty JSON object: reading accepts any object and discards
 * every member, and writing emits {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HasCurrentCarRentalParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HasCurrentCarRentalParams>() {
  /**
   * No names are registered, so selectName never matches and each key falls to the skip branch.
   */
  private val options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(HasCurrentCarRentalParams)"

  override fun fromJson(reader: JsonReader): HasCurrentCarRentalParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return HasCurrentCarRentalParams()
  }

  override fun toJson(writer: JsonWriter, value_: HasCurrentCarRentalParams?) {
    if (value_ == null) {
      // Null is rejected here; callers writing a nullable value need the nullSafe wrapper the
      // message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
