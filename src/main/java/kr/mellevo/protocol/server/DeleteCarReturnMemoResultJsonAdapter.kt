/*
 * Reads and writes DeleteCarReturnMemoResult as a JSON object with no properties using Moshi. The
 * options list is empty, so selectName returns -1 for every key, and each name and value is
 * skipped until the closing brace.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * JsonAdapter for [DeleteCarReturnMemoResult].
 * ```
 */
public class DeleteCarReturnMemoResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteCarReturnMemoResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(DeleteCarReturnMemoResult)"

  public override fun fromJson(reader: JsonReader): DeleteCarReturnMemoResult {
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
    return DeleteCarReturnMemoResult(
    )
  }

  /**
   * Writing always produces an empty object, because the result has no fields. A null value is
   * rejected instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: DeleteCarReturnMemoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
