/*
 * Converts InductionInformation to and from a JSON object using Moshi. Reading matches each key to
 * an index in the options table, hands the value to the adapter for that type, rejects explicit
 * nulls and skips unknown keys. Once the object closes, any of the five fields that is still unset
 * raises a missing-property error. Writing always emits all five keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InductionInformationJsonAdapter(
  moshi: Moshi) : JsonAdapter<InductionInformation>() {
  /**
   * The position of each name here is the case number used in fromJson's when, so the order must
   * match: "enable" is 0 and "inductionType" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enable", "inducibleTime",
      "inducibleReservationId", "inducibleReservationCarName", "inductionType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "inducibleTime")

  /**
   * One String adapter serves both inducibleReservationId and inducibleReservationCarName; the
   * last argument only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inducibleReservationId")

  private val typeAdapter: JsonAdapter<CheckInOutNotification.Type> =
      moshi.adapter(CheckInOutNotification.Type::class.java, emptySet(), "inductionType")

  override fun toString(): String = "GeneratedJsonAdapter(InductionInformation)"

  override fun fromJson(reader: JsonReader): InductionInformation {
    // These nullable locals record which keys were seen, so a null after the loop means the key
    // never appeared in the object.
    var enable: Boolean? = null
    var inducibleTime: Long? = null
    var inducibleReservationId: String? = null
    var inducibleReservationCarName: String? = null
    var inductionType: CheckInOutNotification.Type? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once rather than leaving the field unset.
        0 -> enable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enable", "enable", reader)
        1 -> inducibleTime = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inducibleTime", "inducibleTime", reader)
        2 -> inducibleReservationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inducibleReservationId", "inducibleReservationId", reader)
        3 -> inducibleReservationCarName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inducibleReservationCarName", "inducibleReservationCarName", reader)
        4 -> inductionType = typeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inductionType", "inductionType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave the value to be read as the next name, so the value
          // is skipped too.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent field throws with its own name; for example, an object holding only "enable"
    // fails on inducibleTime.
    return InductionInformation(
        enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
        inducibleTime = inducibleTime ?: throw Util.missingProperty("inducibleTime", "inducibleTime", reader),
        inducibleReservationId = inducibleReservationId ?: throw Util.missingProperty("inducibleReservationId", "inducibleReservationId", reader),
        inducibleReservationCarName = inducibleReservationCarName ?: throw Util.missingProperty("inducibleReservationCarName", "inducibleReservationCarName", reader),
        inductionType = inductionType ?: throw Util.missingProperty("inductionType", "inductionType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InductionInformation?) {
    // A null value is not written as JSON null; callers must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table.
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.name("inducibleTime")
    longAdapter.toJson(writer, value_.inducibleTime)
    writer.name("inducibleReservationId")
    stringAdapter.toJson(writer, value_.inducibleReservationId)
    writer.name("inducibleReservationCarName")
    stringAdapter.toJson(writer, value_.inducibleReservationCarName)
    writer.name("inductionType")
    typeAdapter.toJson(writer, value_.inductionType)
    writer.endObject()
  }
}
