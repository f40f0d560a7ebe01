/*
 * Reads and writes UploadPhotoResult as a JSON object with Moshi. fromJson keeps each field in a
 * nullable local while scanning names, so it can tell a field never seen from one that was seen,
 * and builds the result only after the object closes. toJson writes fileKey and expiresAt in that
 * fixed order through String and Long adapters obtained once from the Moshi instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UploadPhotoResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadPhotoResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileKey", "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileKey")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expiresAt")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UploadPhotoResult").append(')') }

  public override fun fromJson(reader: JsonReader): UploadPhotoResult {
    var fileKey: String? = null
    var expiresAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is fileKey and 1 is expiresAt, matching the order given to Options.of. For
      // example, {"expiresAt":5,"x":1,"fileKey":"a"} reads 5, skips x, then reads a.
      when (reader.selectName(options)) {
        0 -> fileKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileKey",
            "fileKey", reader)
        1 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
            "expiresAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadPhotoResult(
        fileKey = fileKey ?: throw Util.missingProperty("fileKey", "fileKey", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadPhotoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileKey")
    stringAdapter.toJson(writer, value_.fileKey)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
