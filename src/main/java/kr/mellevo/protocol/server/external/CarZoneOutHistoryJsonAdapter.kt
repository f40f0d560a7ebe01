/*
 * Converts CarZoneOutHistory values to and from JSON objects with the keys zoneId, zoneAttribute
 * and reason. The constructor asks the given Moshi for a delegate adapter per field type: a String
 * adapter and one for each nested enum. fromJson reads keys in any order, skips unknown ones and
 * fails on a null or missing field. toJson writes the same three keys through the same delegates.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [CarZoneOutHistory].
 */
class CarZoneOutHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarZoneOutHistory>() {

  /** JSON object 체크용 [Options] 모음 */
  private val options: JsonReader.Options =
    JsonReader.Options.of("zoneId", "zoneAttribute", "reason")

  /** [String] 어댑터 */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "zoneId")

  /** [CarZoneOutHistory.OutZoneAttribute] 어댑터 */
  private val outZoneAttributeAdapter: JsonAdapter<CarZoneOutHistory.OutZoneAttribute> =
      moshi.adapter(CarZoneOutHistory.OutZoneAttribute::class.java, emptySet(), "zoneAttribute")

  /** [CarZoneOutHistory.CarOutReason] 어댑터 */
  private val carOutReasonAdapter: JsonAdapter<CarZoneOutHistory.CarOutReason> =
      moshi.adapter(CarZoneOutHistory.CarOutReason::class.java, emptySet(), "reason")

  /**
   * Constant text that identifies the adapter when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CarZoneOutHistory)"

  /** JSON을 [CarZoneOutHistory]로 변환합니다. */
  override fun fromJson(reader: JsonReader): CarZoneOutHistory {
    reader.beginObject()
    // Null here means "not seen yet"; a non-null value is required whenever the key does appear.
    var zoneId: String? = null
    var zoneAttribute: CarZoneOutHistory.OutZoneAttribute? = null
    var reason: CarZoneOutHistory.CarOutReason? = null
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options; 0, 1 and 2 follow the order given to
      // Options.of.
      when (reader.selectName(options)) {
        0 -> {
          zoneId = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("zoneId", "zoneId", reader)
        }
        1 -> {
          // The enum delegate turns the JSON value into an OutZoneAttribute, and a JSON null
          // throws instead of leaving the field unset.
          zoneAttribute = outZoneAttributeAdapter.fromJson(reader)
              ?: throw unexpectedNull("zoneAttribute", "zoneAttribute", reader)
        }
        2 -> {
          reason = carOutReasonAdapter.fromJson(reader)
              ?: throw unexpectedNull("reason", "reason", reader)
        }
        -1 -> {
          // 알 수 없는 이름과 그 값을 건너뜁니다.
          reader.skipName()
          // skipName must run first, because selectName leaves an unmatched name unconsumed.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; a later duplicate key would already have replaced the earlier
    // value.
    reader.endObject()
    if (zoneId == null) {
      throw missingProperty("zoneId", "zoneId", reader)
    }
    // The checks run in field order, so for {"reason":"ETC"} zoneId is reported, not
    // zoneAttribute.
    if (zoneAttribute == null) {
      throw missingProperty("zoneAttribute", "zoneAttribute", reader)
    }
    if (reason == null) {
      throw missingProperty("reason", "reason", reader)
    }
    // The three locals are smart-cast to non-null after the checks above.
    return CarZoneOutHistory(
        zoneId,
        zoneAttribute,
        reason
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarZoneOutHistory?) {
    // Passing null fails with NullPointerException; callers that need JSON null use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes one object with every field, in the same key order as options.
    writer.beginObject()
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.name("zoneAttribute")
    outZoneAttributeAdapter.toJson(writer, value_.zoneAttribute)
    writer.name("reason")
    carOutReasonAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
