/*
 * Converts NotifyReservationsResult to and from an empty JSON object. Reading skips whatever keys
 * the object holds and always builds a new instance. Writing opens and closes an object with
 * nothing in between, and refuses a null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

class NotifyReservationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyReservationsResult>() {
  /**
   * With no names registered, every key read falls into the -1 branch and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): NotifyReservationsResult {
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
    // endObject runs only after hasNext reports no more entries, so every skipped pair has already
    // been consumed.
    reader.endObject()
    return NotifyReservationsResult()
  }

  override fun toJson(writer: JsonWriter, value_: NotifyReservationsResult?) {
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotifyReservationsResult)"
}
