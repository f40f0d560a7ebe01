/*
 * Converts HasMellevoPassSubscriptionResult to and from a JSON object for Moshi. fromJson matches
 * each key against options by index, reads the value through booleanAdapter and skips unknown
 * keys. After endObject it builds the result, throwing if either key was absent. toJson rejects a
 * null value and writes both fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HasMellevoPassSubscriptionResultJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<HasMellevoPassSubscriptionResult>() {
  /**
   * The index order here is what the when-branches in fromJson match: 0 is hasSubscription and 1
   * is hasSubscriptionOrder.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasSubscription",
      "hasSubscriptionOrder")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasSubscription")

  override fun toString(): String = "GeneratedJsonAdapter(HasMellevoPassSubscriptionResult)"

  override fun fromJson(reader: JsonReader): HasMellevoPassSubscriptionResult {
    // Nullable locals separate a key never seen from one read as false, so null after the loop
    // means the key was absent.
    var hasSubscription: Boolean? = null
    var hasSubscriptionOrder: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of leaving the field unset, and a repeated key
        // overwrites the earlier value.
        0 -> hasSubscription = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasSubscription", "hasSubscription", reader)
        1 -> hasSubscriptionOrder = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasSubscriptionOrder", "hasSubscriptionOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so an object such as {"hasSubscription":true} throws for
    // hasSubscriptionOrder.
    return HasMellevoPassSubscriptionResult(
        hasSubscription = hasSubscription ?: throw
            Util.missingProperty("hasSubscription", "hasSubscription", reader),
        hasSubscriptionOrder = hasSubscriptionOrder ?: throw
            Util.missingProperty("hasSubscriptionOrder", "hasSubscriptionOrder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HasMellevoPassSubscriptionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasSubscription")
    booleanAdapter.toJson(writer, value_.hasSubscription)
    writer.name("hasSubscriptionOrder")
    booleanAdapter.toJson(writer, value_.hasSubscriptionOrder)
    writer.endObject()
  }
}
