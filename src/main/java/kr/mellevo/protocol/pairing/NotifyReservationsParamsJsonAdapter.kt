/*
 * Reads and writes NotifyReservationsParams as a JSON object with no fields. Reading consumes the
 * object, drops every name and value in it, and returns a new instance. Writing emits an empty
 * object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

class NotifyReservationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyReservationsParams>() {
  /**
   * The option list is empty, so selectName matches no name and returns -1 for every key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): NotifyReservationsParams {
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
    return NotifyReservationsParams()
  }

  override fun toJson(writer: JsonWriter, value_: NotifyReservationsParams?) {
    // Null input throws here, so nullable values need the nullSafe() wrapper.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotifyReservationsParams)"
}
