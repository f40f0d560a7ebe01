/*
 * Maps MobileCompletionResult to and from an empty JSON object. fromJson requires an object,
 * discards every member inside it and returns a new instance. toJson writes {} and throws on a
 * null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class MobileCompletionResultJsonAdapter(moshi: Moshi) : JsonAdapter<MobileCompletionResult>() {

  /**
   * With no names listed, selectName returns -1 for every member, so only the skip branch runs.
   * For example, {"a":1,"b":[2]} reads as an empty result.
   */
  private val options = JsonReader.Options.of()

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MobileCompletionResult {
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
    // Each call builds a new instance because the class has no state to fill.
    return MobileCompletionResult()
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MobileCompletionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MobileCompletionResult)"
}
