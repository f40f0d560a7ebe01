/*
 * Reads and writes CheckCorpMigratedParams as a JSON object whose contents are ignored on input
 * and always empty on output.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckCorpMigratedParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckCorpMigratedParams>() {
  /**
   * With no names in this table, selectName returns -1 for every key, so each key and its value in
   * the input is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(CheckCorpMigratedParams)"


  override fun fromJson(reader: JsonReader): CheckCorpMigratedParams? {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckCorpMigratedParams(
        )
  }

  override fun toJson(writer: JsonWriter, value_: CheckCorpMigratedParams?) {
    // Null input throws, so nullable values need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
