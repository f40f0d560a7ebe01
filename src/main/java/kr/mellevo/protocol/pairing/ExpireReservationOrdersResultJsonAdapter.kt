/*
 * Reads and writes ExpireReservationOrdersResult as a JSON object with no properties. fromJson
 * consumes and discards every name and value inside the object, then returns a new instance.
 * toJson writes an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpireReservationOrdersResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpireReservationOrdersResult>() {
  /**
   * Holds no names, so every key matches -1 and is skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(ExpireReservationOrdersResult)"

  override fun fromJson(reader: JsonReader): ExpireReservationOrdersResult {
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
    return ExpireReservationOrdersResult()
  }

  /**
   * A null value throws here; nullable writes need the adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ExpireReservationOrdersResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
