/*
 * Converts AddCarInoutHistoryResult to and from a JSON object with the single key
 * carInoutHistoryLogId, using a String adapter taken from the Moshi instance passed in at
 * construction. fromJson accepts keys in any order, skips unknown ones and requires the ID, while
 * toJson writes the object back with that one key.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCarInoutHistoryResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCarInoutHistoryResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carInoutHistoryLogId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "carInoutHistoryLogId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AddCarInoutHistoryResult").append(')') }

  override fun fromJson(reader: JsonReader): AddCarInoutHistoryResult {
    var carInoutHistoryLogId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for carInoutHistoryLogId and -1 for any other key, and a repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          carInoutHistoryLogId = stringAdapter.fromJson(reader)
          // A JSON null here fails at once rather than being treated as absent.
          if (carInoutHistoryLogId == null) throw Util.unexpectedNull(
              "carInoutHistoryLogId", "carInoutHistoryLogId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Still null after the loop means the key never appeared, so for example {} raises a
    // missing-property error.
    return AddCarInoutHistoryResult(
      carInoutHistoryLogId = carInoutHistoryLogId ?: throw Util.missingProperty("carInoutHistoryLogId", "carInoutHistoryLogId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddCarInoutHistoryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("carInoutHistoryLogId")
    stringAdapter.toJson(writer, value_.carInoutHistoryLogId)
    writer.endObject()
  }
}
