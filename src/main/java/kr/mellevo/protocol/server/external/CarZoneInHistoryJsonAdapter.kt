/*
 * Converts CarZoneInHistory values to and from JSON objects with the keys zoneId, zoneAttribute
 * and reason. The constructor asks the given Moshi for one delegate adapter per field type, and
 * both fromJson and toJson pass each field's value through its delegate. fromJson collects fields
 * into nullable locals as keys arrive in any order, then requires all three before building the
 * object. toJson writes the fields back in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [CarZoneInHistory].
 */
class CarZoneInHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarZoneInHistory>() {

  /** JSON object 체크용 [Options] 모음 */
  private val options: JsonReader.Options =
    JsonReader.Options.of("zoneId", "zoneAttribute", "reason")

  /** [String] 어댑터 */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "zoneId")

  /** [CarZoneInHistory.InZoneAttribute] 어댑터 */
  private val inZoneAttributeAdapter: JsonAdapter<CarZoneInHistory.InZoneAttribute> =
      moshi.adapter(CarZoneInHistory.InZoneAttribute::class.java, emptySet(), "zoneAttribute")

  /** [CarZoneInHistory.CarInReason] 어댑터 */
  private val carInReasonAdapter: JsonAdapter<CarZoneInHistory.CarInReason> =
      moshi.adapter(CarZoneInHistory.CarInReason::class.java, emptySet(), "reason")

  /**
   * Fixed label shown when the adapter is printed; it does not depend on any value.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CarZoneInHistory)"


  /** JSON을 [CarZoneInHistory]로 변환합니다. */
  override fun fromJson(reader: JsonReader): CarZoneInHistory {
    reader.beginObject()
    // Each field starts as null so that a key absent from the JSON can be detected after the loop.
    var zoneId: String? = null
    var zoneAttribute: CarZoneInHistory.InZoneAttribute? = null
    var reason: CarZoneInHistory.CarInReason? = null
    while (reader.hasNext()) {
      // selectName returns the position of the key in options (0 zoneId, 1 zoneAttribute, 2
      // reason) or -1 for any other key, so these branches must stay in step with Options.of.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws right away, and a repeated key overwrites the earlier value, so
          // {"zoneId":"a","zoneId":"b"} yields b.
          zoneId = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("zoneId", "zoneId", reader)
        }
        1 -> {
          zoneAttribute = inZoneAttributeAdapter.fromJson(reader)
              ?: throw unexpectedNull("zoneAttribute", "zoneAttribute", reader)
        }
        2 -> {
          reason = carInReasonAdapter.fromJson(reader)
              ?: throw unexpectedNull("reason", "reason", reader)
        }
        -1 -> {
          // 알 수 없는 이름과 그 값을 건너뜁니다.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The presence checks run only after the whole object is read; for {"zoneId":"z1"} the
    // zoneAttribute check is the first to throw.
    reader.endObject()
    if (zoneId == null) {
      throw missingProperty("zoneId", "zoneId", reader)
    }
    if (zoneAttribute == null) {
      throw missingProperty("zoneAttribute", "zoneAttribute", reader)
    }
    if (reason == null) {
      throw missingProperty("reason", "reason", reader)
    }
    // At this point all three locals are smart-cast to non-null.
    return CarZoneInHistory(
        zoneId,
        zoneAttribute,
        reason
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarZoneInHistory?) {
    // The parameter is nullable only to match JsonAdapter; writing a JSON null is left to a
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are always written in this order, each name before its value, while fromJson accepts
    // any order.
    writer.beginObject()
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.name("zoneAttribute")
    inZoneAttributeAdapter.toJson(writer, value_.zoneAttribute)
    writer.name("reason")
    carInReasonAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
