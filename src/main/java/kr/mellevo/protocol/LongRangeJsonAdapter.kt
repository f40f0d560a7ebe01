/*
 * Converts LongRange to and from a JSON object with "start" and "end" number fields. Each field is
 * read into a nullable local in any order, unknown names are skipped, and the LongRange is built
 * once the object ends; writing emits start, then end.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LongRangeJsonAdapter(moshi: Moshi) : JsonAdapter<LongRange>() {

  /**
   * Index 0 is "start" and 1 is "end", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("start", "end")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "start")

  override fun toString(): String = "GeneratedJsonAdapter(LongRange)"

  override fun fromJson(reader: JsonReader): LongRange {
    var start: Long? = null
    var end: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for start or end throws instead of being stored.
          start = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("start", "start", reader)
        }
        1 -> {
          end = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("end", "end", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the input is still null here and missingProperty throws; a repeated
    // field keeps its last value.
    return LongRange(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LongRange?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("start")
    longAdapter.toJson(writer, value_.start)
    writer.name("end")
    longAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
