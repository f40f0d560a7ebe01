/*
 * Reads and writes SignOutParams as a JSON object with no properties. fromJson consumes the whole
 * object, discards every name and value, and always returns a new instance. toJson emits {} and
 * throws on null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignOutParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignOutParams>() {

  /**
   * No names are registered, so selectName returns -1 for every key and each entry goes to the
   * skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(SignOutParams)"

  override fun fromJson(reader: JsonReader): SignOutParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignOutParams()
  }

  override fun toJson(writer: JsonWriter, value_: SignOutParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
