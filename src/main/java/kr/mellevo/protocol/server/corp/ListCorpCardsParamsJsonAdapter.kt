/*
 * Converts the property-less ListCorpCardsParams to and from JSON with Moshi. Any JSON object is
 * accepted and all of its members are skipped, and the output is always an empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ListCorpCardsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpCardsParams>() {
  /**
   * No names are registered, so selectName returns -1 for every member and only the skip branch
   * runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ListCorpCardsParams").append(')') }

  public override fun fromJson(reader: JsonReader): ListCorpCardsParams {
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
    return ListCorpCardsParams()
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ListCorpCardsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
