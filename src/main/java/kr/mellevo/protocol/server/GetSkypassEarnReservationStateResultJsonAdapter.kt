/*
 * Converts GetSkypassEarnReservationStateResult to and from a JSON object with Moshi, using one
 * Int adapter for both fields. fromJson collects each field into a nullable local as names arrive
 * in any order. It skips unknown names and builds the result only after endObject. toJson writes
 * both fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSkypassEarnReservationStateResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSkypassEarnReservationStateResult>() {
  /**
   * The order of names here sets what selectName returns: 0 for availableEarnReservationCount and
   * 1 for totalAmount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableEarnReservationCount",
      "totalAmount")

  /**
   * Both fields are Int, so one adapter is enough for both.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "availableEarnReservationCount")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetSkypassEarnReservationStateResult").append(')') }

  override fun fromJson(reader: JsonReader): GetSkypassEarnReservationStateResult {
    var availableEarnReservationCount: Int? = null
    var totalAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws instead of becoming a default, because both
        // properties are non-null Ints.
        0 -> availableEarnReservationCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availableEarnReservationCount", "availableEarnReservationCount",
                reader)
        1 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null left at this point means the key never appeared. For example, {"totalAmount":5} on
    // its own throws a missing-property error for availableEarnReservationCount.
    return GetSkypassEarnReservationStateResult(
        availableEarnReservationCount = availableEarnReservationCount ?: throw
            Util.missingProperty("availableEarnReservationCount", "availableEarnReservationCount",
                reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetSkypassEarnReservationStateResult?): Unit {
    // A null value cannot be written as an object, so callers that need null output must use the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableEarnReservationCount")
    intAdapter.toJson(writer, value_.availableEarnReservationCount)
    writer.name("totalAmount")
    intAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
