/*
 * Reads and writes RefundSubscriptionResult as a JSON object with no fields. fromJson accepts any
 * object, discards each member, and returns a fresh instance. toJson emits {} for any non-null
 * value and rejects null unless the adapter is wrapped with nullSafe.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefundSubscriptionResultJsonAdapter(moshi: Moshi) : JsonAdapter<RefundSubscriptionResult>() {

  override fun toString(): String {
    return "GeneratedJsonAdapter(RefundSubscriptionResult)"
  }

  /**
   * Empty options make selectName return -1 for every key, so each member goes to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  @Suppress("LongMethod", "ComplexMethod")
  override fun fromJson(reader: JsonReader): RefundSubscriptionResult {
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return RefundSubscriptionResult()
  }

  override fun toJson(writer: JsonWriter, value: RefundSubscriptionResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.endObject()
  }
}
