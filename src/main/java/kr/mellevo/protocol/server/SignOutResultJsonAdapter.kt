/*
 * Converts SignOutResult to and from an empty JSON object. Parsing walks the object and drops each
 * field it meets, so a response such as {"ok":true} still yields a new instance. Writing emits {}
 * and throws on null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignOutResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignOutResult>() {

  /**
   * An empty option set makes selectName answer -1 for any name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(SignOutResult)"

  override fun fromJson(reader: JsonReader): SignOutResult {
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
    return SignOutResult()
  }

  override fun toJson(writer: JsonWriter, value_: SignOutResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
