/*
 * Converts CancelMellevoPassInactiveWaitParams to and from a JSON object with one string field,
 * subscriptionId. Reading matches each name against the prebuilt options table, hands the value to
 * a String adapter obtained from the given Moshi, and skips every other field. Writing emits that
 * single field. Both directions throw instead of producing a partial object or writing a null
 * value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelMellevoPassInactiveWaitParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelMellevoPassInactiveWaitParams>() {
  /**
   * selectName returns 0 for subscriptionId because of its position here, and the when branch
   * below depends on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CancelMellevoPassInactiveWaitParams").append(')')
  }

  override fun fromJson(reader: JsonReader): CancelMellevoPassInactiveWaitParams {
    reader.beginObject()
    var subscriptionId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subscriptionId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while an absent field fails later at construction:
          // {"subscriptionId":null} throws at this point, and {} throws below.
          if (subscriptionId == null) {
            throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the name appears more than once, the last value read is the one used.
    return CancelMellevoPassInactiveWaitParams(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelMellevoPassInactiveWaitParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }
}
