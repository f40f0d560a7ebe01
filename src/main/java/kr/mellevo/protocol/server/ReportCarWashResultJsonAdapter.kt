/*
 * Moshi adapter for ReportCarWashResult, a type with no fields: reading consumes the whole object
 * and discards every name and value, then returns a new empty result, and writing emits an empty
 * object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReportCarWashResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportCarWashResult>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(ReportCarWashResult)"

  public override fun fromJson(reader: JsonReader): ReportCarWashResult {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> reader.skipName().also {
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportCarWashResult()
  }

  public override fun toJson(writer: JsonWriter, value_: ReportCarWashResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
