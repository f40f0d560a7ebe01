/*
 * Converts ExpireReservationChannelsParams to and from an empty JSON object: reading consumes and
 * discards every member, and writing emits {}.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

public class ExpireReservationChannelsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ExpireReservationChannelsParams>() {
  /**
   * An empty list makes selectName return -1 for every key, so each member goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ExpireReservationChannelsParams").append(')') }

  public override fun fromJson(reader: JsonReader): ExpireReservationChannelsParams {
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
    // Returns a new instance whatever the input held, because the class has no state to fill.
    return ExpireReservationChannelsParams()
  }

  public override fun toJson(writer: JsonWriter, value_: ExpireReservationChannelsParams?) {
    // A null value throws NullPointerException with this message instead of being written as JSON
    // null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }
}
