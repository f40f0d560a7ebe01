/*
 * Converts VerifySecondPasswordParams to and from JSON with Moshi, treating secondPassword as the
 * only known key and delegating its value to the String adapter. Reading checks for both an
 * explicit null value and a missing key, each failing differently.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifySecondPasswordParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifySecondPasswordParams>() {

  /**
   * Index 0 of these options is secondPassword, matching the 0 branch in fromJson; any other name
   * yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("secondPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
      "secondPassword"
  )

  override fun toString(): String = "GeneratedJsonAdapter(VerifySecondPasswordParams)"

  override fun fromJson(reader: JsonReader): VerifySecondPasswordParams {
    var secondPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, and if the key appears twice the later value
        // overwrites the earlier one.
        0 -> secondPassword = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull(
                "secondPassword", "secondPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key, so extra fields
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key, as in {}, leaves the local null and fails here with missingProperty instead
    // of unexpectedNull.
    return VerifySecondPasswordParams(
        secondPassword = secondPassword ?: throw Util.missingProperty("secondPassword",
            "secondPassword", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifySecondPasswordParams?) {
    if (value_ == null) {
      // Nullable values must go through nullSafe(), which writes JSON null itself before reaching
      // this method.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secondPassword")
    stringAdapter.toJson(writer, value_.secondPassword)
    writer.endObject()
  }
}
