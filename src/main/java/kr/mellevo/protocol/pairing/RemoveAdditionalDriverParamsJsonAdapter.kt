/*
 * Reads and writes RemoveAdditionalDriverParams as a JSON object whose only key, reservationId,
 * must be a non-null string. On read, unknown keys are skipped, and if reservationId appears more
 * than once, the last value wins.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemoveAdditionalDriverParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoveAdditionalDriverParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  public override fun toString(): String = "GeneratedJsonAdapter(RemoveAdditionalDriverParams)"

  public override fun fromJson(reader: JsonReader): RemoveAdditionalDriverParams {
    var reservationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this key fails here with Util.unexpectedNull instead of
          // being stored.
          reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "reservationId", "reservationId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves reservationId null, which fails with Util.missingProperty, because the
    // property has no default to fall back on.
    return RemoveAdditionalDriverParams(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemoveAdditionalDriverParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.endObject()
  }
}
