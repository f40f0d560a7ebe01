/*
 * JSON adapter for UpdateAuthFileResult, which has no fields. Reading consumes a whole object and
 * ignores its contents, and writing produces an empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateAuthFileResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAuthFileResult>() {
  /**
   * With no names in the table, selectName yields -1 for each name, so {"status":"ok"} is skipped
   * entirely and read as an empty result.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(UpdateAuthFileResult)"

  override fun fromJson(reader: JsonReader): UpdateAuthFileResult {
    // Non-object input fails at this call, so a top-level null or array never reaches the loop.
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
    return UpdateAuthFileResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAuthFileResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nothing is written between begin and end, so every instance serializes to {}.
    writer.endObject()
  }
}
