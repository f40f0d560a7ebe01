/*
 * Converts VerifySecondPasswordResult to and from JSON. Since the class has no properties, reading
 * only consumes an object and writing only emits {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifySecondPasswordResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifySecondPasswordResult>() {

  /**
   * With no names registered, selectName always returns -1, so every key goes to the skip branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(VerifySecondPasswordResult)"

  override fun fromJson(reader: JsonReader): VerifySecondPasswordResult {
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
    // Any object, whatever keys it holds, yields a new instance; a non-object input fails at
    // beginObject.
    return VerifySecondPasswordResult()
  }

  override fun toJson(writer: JsonWriter, value_: VerifySecondPasswordResult?) {
    // Null must be handled by nullSafe() before reaching here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
