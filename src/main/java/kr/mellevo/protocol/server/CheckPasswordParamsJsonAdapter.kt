/*
 * Reads and writes CheckPasswordParams as a JSON object with a single required "password" string.
 * fromJson walks the object's names, keeps only "password" and skips any other name, then builds
 * the params. toJson writes that one field back under the same name.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPasswordParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPasswordParams>() {

  /**
   * selectName returns index 0 for "password" and -1 for any name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  override fun fromJson(reader: JsonReader): CheckPasswordParams {
    var password: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          password = stringAdapter.fromJson(reader)
          // An explicit JSON null for the password is rejected at once rather than treated as
          // absent.
          if (password == null) {
            throw Util.unexpectedNull("password", "password", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when the object has no "password" key at all; for example, {} fails here.
    if (password == null) {
      throw Util.missingProperty("password", "password", reader)
    }
    return CheckPasswordParams(
        password = password
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckPasswordParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckPasswordParams)"
}
