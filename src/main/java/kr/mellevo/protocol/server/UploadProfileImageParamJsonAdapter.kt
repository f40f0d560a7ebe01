/*
 * Maps UploadProfileImageParam to and from a JSON object holding one fileKey string with Moshi.
 * Parsing walks every name in the object, keeps only fileKey and discards the others, then fails
 * if fileKey never appeared; writing emits just that field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UploadProfileImageParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadProfileImageParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileKey")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UploadProfileImageParam").append(')') }

  public override fun fromJson(reader: JsonReader): UploadProfileImageParam {
    var fileKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fileKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileKey",
            "fileKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadProfileImageParam(
        fileKey = fileKey ?: throw Util.missingProperty("fileKey", "fileKey", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadProfileImageParam?) {
    // Null input is rejected here, so callers that need null support must use nullSafe(), which
    // writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileKey")
    stringAdapter.toJson(writer, value_.fileKey)
    writer.endObject()
  }
}
