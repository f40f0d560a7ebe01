/*
 * Converts RecommendedInterval to and from JSON objects with the keys start and end, both required
 * strings. fromJson walks the object's names, matches each against a fixed options table by index
 * and hands every value to one shared String adapter. toJson writes both keys in a fixed order
 * through that same adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [RecommendedInterval].
 *
 */
public class RecommendedIntervalJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedInterval>() {
  /**
   * The order matters: selectName returns 0 for start and 1 for end, and the branches in fromJson
   * depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "start")

  public override fun toString(): String = "GeneratedJsonAdapter(RecommendedInterval)"

  public override fun fromJson(reader: JsonReader): RecommendedInterval {
    var start: String? = null
    var end: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here at once, while a key that never appears is
        // rejected only after the loop ends.
        0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
            "start", reader)
        1 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendedInterval(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RecommendedInterval?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    stringAdapter.toJson(writer, value_.start)
    writer.name("end")
    stringAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
