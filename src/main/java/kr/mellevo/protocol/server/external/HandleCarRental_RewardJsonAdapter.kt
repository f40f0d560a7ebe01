/*
 * Converts a HandleCarRental.Reward to and from a JSON object with five integer members, reading
 * and writing every member through one shared Int adapter. Reading collects each value into a
 * local nullable and builds the Reward only after the whole object is consumed, so members may
 * arrive in any order; writing always emits them in one fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HandleCarRental_RewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HandleCarRental.Reward>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "distance",
      "mission", "urgency", "other")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalAmount")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HandleCarRental.Reward").append(')') }

  override fun fromJson(reader: JsonReader): HandleCarRental.Reward {
    var totalAmount: Int? = null
    var distance: Int? = null
    var mission: Int? = null
    var urgency: Int? = null
    var other: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any member fails at once with unexpectedNull, and a repeated name simply
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        1 -> distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
            "distance", reader)
        2 -> mission = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mission",
            "mission", reader)
        3 -> urgency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urgency",
            "urgency", reader)
        4 -> other = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other", "other",
            reader)
      }
    }
    reader.endObject()
    // Every member is required: any local still null here was absent from the object, and the
    // first one checked raises missingProperty, so an object lacking only "urgency" fails on
    // urgency.
    return HandleCarRental.Reward(
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        mission = mission ?: throw Util.missingProperty("mission", "mission", reader),
        urgency = urgency ?: throw Util.missingProperty("urgency", "urgency", reader),
        other = other ?: throw Util.missingProperty("other", "other", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HandleCarRental.Reward?) {
    // Null is rejected rather than written as JSON null; callers that need nullable output must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    intAdapter.toJson(writer, value_.totalAmount)
    writer.name("distance")
    intAdapter.toJson(writer, value_.distance)
    writer.name("mission")
    intAdapter.toJson(writer, value_.mission)
    writer.name("urgency")
    intAdapter.toJson(writer, value_.urgency)
    writer.name("other")
    intAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
