/*
 * Converts GetReportedCarStateParams to and from a JSON object with one string key, carRentalId,
 * using Moshi's String adapter. fromJson collects the value while scanning names and builds the
 * params only after endObject, so a missing or null ID fails instead of producing an object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi로 구현된 [GetReportedCarStateParams]의 [JsonAdapter]입니다.
 */
@Suppress("unused", "RedundantVisibilityModifier")
internal class GetReportedCarStateParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetReportedCarStateParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  override fun toString(): String = "GeneratedJsonAdapter(GetReportedCarStateParams)"

  override fun fromJson(reader: JsonReader): GetReportedCarStateParams {
    var carRentalId: String? = null
    reader.beginObject()
    selectName@ while (reader.hasNext()) {
      // Index 0 matches carRentalId; -1 covers every other name, whose value is skipped, so extra
      // fields are tolerated and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          val carRentalIdNonNull: String = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
          carRentalId = carRentalIdNonNull
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetReportedCarStateParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReportedCarStateParams?): Unit {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Output is always exactly one key, carRentalId, with its string value.
    writer.beginObject()
    writer.name("carRentalId")
    this.stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
