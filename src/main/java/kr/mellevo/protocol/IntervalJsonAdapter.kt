/*
 * Reads and writes Interval as a JSON object with two numeric fields, startAt and endAt, through
 * Moshi. fromJson walks the object's names, matches each against a prebuilt options table and
 * parses matched values with one shared Long adapter. It builds the Interval only after the object
 * closes. toJson writes both fields in a fixed order.
 */
package kr.mellevo.protocol

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IntervalJsonAdapter(moshi: Moshi) : JsonAdapter<Interval>() {
  /**
   * The order here fixes the branch numbers in fromJson: 0 is startAt and 1 is endAt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startAt", "endAt")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startAt")

  override fun toString(): String = "GeneratedJsonAdapter(Interval)"

  override fun fromJson(reader: JsonReader): Interval {
    var startAt: Long? = null
    var endAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the value read earlier, so the last one wins.
      when (reader.selectName(options)) {
        0 -> startAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "startAt",
          "startAt",
          reader
        )
        1 -> endAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "endAt",
          "endAt",
          reader
        )
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field given as JSON null fails while it is being read, and an absent field fails here.
    return Interval(
      startAt = startAt ?: throw Util.missingProperty(
        "startAt",
        "startAt",
        reader
      ),
      endAt = endAt ?: throw Util.missingProperty(
        "endAt",
        "endAt",
        reader
      )
    )
  }

  override fun toJson(writer: JsonWriter, value_: Interval?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startAt")
    longAdapter.toJson(writer, value_.startAt)
    writer.name("endAt")
    longAdapter.toJson(writer, value_.endAt)
    writer.endObject()
  }
}
