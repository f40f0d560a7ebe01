/*
 * Converts MobileUpdateParams to and from a JSON object whose only recognized member is
 * authConfirmKey. fromJson loops over members, stores the matching string and skips names it does
 * not recognize together with their values. It then closes the object and builds the result.
 * toJson emits exactly that one member and throws on a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class MobileUpdateParamsJsonAdapter(moshi: Moshi) : JsonAdapter<MobileUpdateParams>() {

  /**
   * The order of names here sets the indexes the when branches check, so authConfirmKey must stay
   * at index 0.
   */
  private val options = JsonReader.Options.of("authConfirmKey")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authConfirmKey")

  override fun fromJson(reader: JsonReader): MobileUpdateParams {
    var authConfirmKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the key throws here. A repeated key overwrites the earlier value.
        0 -> authConfirmKey = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("authConfirmKey", "authConfirmKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the value is still null here and missingProperty is thrown. For
    // example, {} fails at this point.
    return MobileUpdateParams(
        authConfirmKey = authConfirmKey ?: throw Util.missingProperty("authConfirmKey", "authConfirmKey", reader)
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MobileUpdateParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authConfirmKey")
    stringAdapter.toJson(writer, value_.authConfirmKey)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MobileUpdateParams)"
}
