/*
 * Reads and writes RegisterMemberAddressResult, which has no fields, as a JSON object. fromJson
 * skips every key in the object and returns a new instance, and toJson always writes an empty
 * object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RegisterMemberAddressResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterMemberAddressResult>() {
  /**
   * With no names here, selectName can only return -1, so every key falls to the skipping branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(RegisterMemberAddressResult)"

  override fun fromJson(reader: JsonReader): RegisterMemberAddressResult? {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterMemberAddressResult()
  }

  override fun toJson(writer: JsonWriter, value_: RegisterMemberAddressResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
