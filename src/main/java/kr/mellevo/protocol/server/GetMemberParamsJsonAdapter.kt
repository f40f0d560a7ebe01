/*
 * Reads and writes GetMemberParams as a JSON object with no fields. Incoming keys are skipped, and
 * the output is always an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetMemberParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetMemberParams>() {
  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("GetMemberParams").append(')') }

  /**
   * No names are listed, so selectName returns -1 for every key, and each key and value is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): GetMemberParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetMemberParams()
  }

  public override fun toJson(writer: JsonWriter, value_: GetMemberParams?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
