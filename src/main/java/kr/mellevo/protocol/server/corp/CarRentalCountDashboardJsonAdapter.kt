/*
 * Converts CarRentalCountDashboard to and from a JSON object with two keys. fromJson matches each
 * key against the options table by index and keeps the latest value for each key. It builds the
 * object only after the closing brace, so a missing or null field ends in an exception rather than
 * a default.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarRentalCountDashboardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarRentalCountDashboard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rangeText", "carRentalCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "rangeText")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "carRentalCount")

  override fun toString(): String = "GeneratedJsonAdapter(CarRentalCountDashboard)"


  /**
   * Example: {"rangeText":"Jan","carRentalCount":3,"x":true} sets both fields and skips x, while
   * dropping carRentalCount throws from missingProperty.
   */
  override fun fromJson(reader: JsonReader): CarRentalCountDashboard {
    var rangeText: String? = null
    var carRentalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rangeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rangeText",
            "rangeText", reader)
        1 -> carRentalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "carRentalCount", "carRentalCount", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarRentalCountDashboard(
        rangeText = rangeText ?: throw Util.missingProperty("rangeText", "rangeText", reader),
        carRentalCount = carRentalCount ?: throw Util.missingProperty("carRentalCount",
            "carRentalCount", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: CarRentalCountDashboard?) {
    // Null is rejected here, so nullable values need the adapter's nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rangeText")
    stringAdapter.toJson(writer, value_.rangeText)
    writer.name("carRentalCount")
    intAdapter.toJson(writer, value_.carRentalCount)
    writer.endObject()
  }
}
