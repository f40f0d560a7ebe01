/*
 * Converts DisconnectSubscriptionParams to and from JSON. fromJson requires a JSON object, reads
 * past all of its members without keeping them, and then returns a new instance. toJson writes {}
 * for any non-null value and throws for null.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisconnectSubscriptionParamsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DisconnectSubscriptionParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(DisconnectSubscriptionParams)"

  override fun fromJson(reader: JsonReader): DisconnectSubscriptionParams {
    reader.beginObject()
    while (reader.hasNext()) {
      // options is empty, so selectName never matches. Every member is skipped by both name and
      // value, including nested objects and arrays.
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisconnectSubscriptionParams()
  }

  override fun toJson(writer: JsonWriter, value_: DisconnectSubscriptionParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
