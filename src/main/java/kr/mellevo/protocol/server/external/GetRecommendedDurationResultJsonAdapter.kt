/*
 * Converts GetRecommendedDurationResult to and from a JSON object with three required fields.
 * Reading matches each key against a fixed option list, hands values to a shared Long adapter or a
 * DistanceCalculator adapter, and skips keys it does not know. A value that is JSON null fails at
 * once, and a field that never appears fails once the object has ended. Writing always emits all
 * three keys in the same order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetRecommendedDurationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetRecommendedDurationResult>() {
  /**
   * Option indexes 0, 1 and 2 follow this order, and the when branches in fromJson rely on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendedDuration",
      "totalDistance", "distanceCalculator")

  /**
   * Both recommendedDuration and totalDistance are read and written through this one adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "recommendedDuration")

  private val distanceCalculatorAdapter: JsonAdapter<GetRecommendedDurationResult.DistanceCalculator> =
      moshi.adapter(GetRecommendedDurationResult.DistanceCalculator::class.java, emptySet(),
      "distanceCalculator")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetRecommendedDurationResult").append(')') }


  /**
   * If a key appears twice, its last value wins. The missing-field checks run in argument order,
   * so {"recommendedDuration":5} fails on totalDistance before distanceCalculator is checked.
   */
  override fun fromJson(reader: JsonReader): GetRecommendedDurationResult {
    var recommendedDuration: Long? = null
    var totalDistance: Long? = null
    var distanceCalculator: GetRecommendedDurationResult.DistanceCalculator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> recommendedDuration = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recommendedDuration", "recommendedDuration", reader)
        1 -> totalDistance = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalDistance", "totalDistance", reader)
        2 -> distanceCalculator = distanceCalculatorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distanceCalculator", "distanceCalculator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetRecommendedDurationResult(
        recommendedDuration = recommendedDuration ?: throw Util.missingProperty("recommendedDuration", "recommendedDuration", reader),
        totalDistance = totalDistance ?: throw Util.missingProperty("totalDistance", "totalDistance",
            reader),
        distanceCalculator = distanceCalculator ?: throw Util.missingProperty("distanceCalculator", "distanceCalculator", reader)
    )
  }

  /**
   * A null result must be handled by the caller, for example through nullSafe(). Every field is
   * written, so the output never leaves a key out.
   */
  override fun toJson(writer: JsonWriter, value_: GetRecommendedDurationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendedDuration")
    longAdapter.toJson(writer, value_.recommendedDuration)
    writer.name("totalDistance")
    longAdapter.toJson(writer, value_.totalDistance)
    writer.name("distanceCalculator")
    distanceCalculatorAdapter.toJson(writer, value_.distanceCalculator)
    writer.endObject()
  }
}
