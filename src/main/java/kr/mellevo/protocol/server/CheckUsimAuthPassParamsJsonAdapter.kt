/*
 * Reads and writes the field-less CheckUsimAuthPassParams as JSON. Incoming members are skipped
 * and a fresh instance is returned, and outgoing values become {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckUsimAuthPassParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckUsimAuthPassParams>() {
  /**
   * The options table is empty, so every name maps to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckUsimAuthPassParams").append(')') }

  override fun fromJson(reader: JsonReader): CheckUsimAuthPassParams {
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
    // For example, {"a":1} skips "a", consumes the closing brace and yields a new
    // CheckUsimAuthPassParams.
    reader.endObject()
    return CheckUsimAuthPassParams(
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckUsimAuthPassParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
