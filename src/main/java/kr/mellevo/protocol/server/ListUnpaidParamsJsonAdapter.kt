/*
 * The options table is empty, so every key in the input object is skipped. fromJson therefore
 * returns a new ListUnpaidParams whatever the object contains. It still requires a JSON object,
 * not another value. toJson writes an empty object for any non-null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ListUnpaidParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListUnpaidParams>() {
  /**
   * With no names, selectName returns -1 for every key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ListUnpaidParams").append(')')
  }


  override fun fromJson(reader: JsonReader): ListUnpaidParams {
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
    // Reached only after endObject, so a malformed object still fails before an instance is built.
    return ListUnpaidParams()
  }

  override fun toJson(writer: JsonWriter, value: ListUnpaidParams?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
