/*
 * Reads and writes GetCarConsumableReplacementLogsParams as a JSON object with one string key,
 * "carId", through Moshi's String adapter. Unknown keys are skipped. The params object is built
 * only after the whole JSON object has been consumed, so carId is checked once, at the end.
 * Writing throws on a null value instead of emitting JSON null.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetCarConsumableReplacementLogsParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCarConsumableReplacementLogsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GetCarConsumableReplacementLogsParams").append(')') }

  override fun fromJson(reader: JsonReader): GetCarConsumableReplacementLogsParams {
    reader.beginObject()
    var carId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for carId fails here at once, and the error includes the
          // reader's path.
          carId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("carId", "carId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing carId key throws instead of producing an object. If the key is duplicated, the
    // last value read wins.
    return GetCarConsumableReplacementLogsParams(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarConsumableReplacementLogsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}
