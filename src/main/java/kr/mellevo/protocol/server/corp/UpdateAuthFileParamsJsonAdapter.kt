/*
 * Maps UpdateAuthFileParams to and from a JSON object whose only required member is the string
 * fileKey. fromJson loops over the object's names, keeps fileKey and discards the rest, then
 * constructs the params. toJson emits fileKey through the string adapter created from Moshi.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateAuthFileParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAuthFileParams>() {
  /**
   * selectName returns 0 for fileKey and -1 for any other name, which picks the branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "fileKey"
  )

  override fun toString(): String = "GeneratedJsonAdapter(UpdateAuthFileParams)"

  override fun fromJson(reader: JsonReader): UpdateAuthFileParams {
    var fileKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for fileKey is an error here, distinct from the key being absent. A
          // duplicated key keeps its last value.
          fileKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileKey",
              "fileKey", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // fileKey is still null only if the name never appeared, for example in {"other":"x"}, and
    // then missingProperty raises an error instead of building the params.
    return UpdateAuthFileParams(
        fileKey = fileKey ?: throw Util.missingProperty("fileKey", "fileKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAuthFileParams?) {
    if (value_ == null) {
      // Null values are refused here; wrapping with nullSafe() is how null gets written as JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileKey")
    stringAdapter.toJson(writer, value_.fileKey)
    writer.endObject()
  }
}
