/*
 * Maps ExpireReservationChannelsResult to an empty JSON object and back, ignoring any members
 * found while reading.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

public class ExpireReservationChannelsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExpireReservationChannelsResult>() {
  /**
   * With no names listed, selectName returns -1 for every key, so all of them are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  /**
   * 53 is the exact length of the text: 21 for the prefix, 31 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ExpireReservationChannelsResult").append(')') }

  public override fun fromJson(reader: JsonReader): ExpireReservationChannelsResult {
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
    return ExpireReservationChannelsResult()
  }

  public override fun toJson(writer: JsonWriter, value_: ExpireReservationChannelsResult?) {
    // A null value fails here with this message rather than producing JSON null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }
}
