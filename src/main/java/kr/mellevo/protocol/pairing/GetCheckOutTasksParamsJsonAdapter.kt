/*
 * Converts GetCheckOutTasksParams to and from a JSON object whose single required field is
 * "reservationId", which is read and written through Moshi's String adapter. Unknown names are
 * skipped, and a null or absent id makes the read fail.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetCheckOutTasksParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCheckOutTasksParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetCheckOutTasksParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetCheckOutTasksParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for reservationId throws here, before the object ends, and is
        // never stored.
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "reservationId", "reservationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object is consumed, so if no reservationId name appeared, the
    // read fails as a missing property.
    return GetCheckOutTasksParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCheckOutTasksParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
