/*
 * Reads and writes CreateOwnerReservationsResult as a JSON object that has no known fields. On
 * read, every name and its value are skipped and an empty result is built. On write, an empty
 * object is emitted.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreateOwnerReservationsResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOwnerReservationsResult>() {
  /**
   * With no names listed, selectName returns -1 for every entry, so the skip branch handles each
   * one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = "GeneratedJsonAdapter(${"CreateOwnerReservationsResult"})"

  public override fun fromJson(reader: JsonReader): CreateOwnerReservationsResult {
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
    return CreateOwnerReservationsResult(
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateOwnerReservationsResult?) {
    // A null value is rejected here, so a nullable value has to go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
