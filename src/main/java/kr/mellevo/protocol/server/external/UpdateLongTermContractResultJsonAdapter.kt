/*
 * Converts UpdateLongTermContractResult to and from JSON with Moshi. Reading consumes and discards
 * every field of the incoming object and then returns a new empty instance. Writing rejects null
 * and otherwise emits an empty object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateLongTermContractResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateLongTermContractResult>() {
  /**
   * An empty options list matches no name, so selectName returns -1 for every field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): UpdateLongTermContractResult {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unmatched name and its value must be skipped to reach the next field, so
          // {"id":5} still reads as an empty result.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateLongTermContractResult()
  }

  override fun toJson(writer: JsonWriter, value_: UpdateLongTermContractResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("UpdateLongTermContractResult").append(')')
  }
}
