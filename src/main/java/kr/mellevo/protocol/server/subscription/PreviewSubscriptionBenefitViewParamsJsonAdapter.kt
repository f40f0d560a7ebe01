/*
 * Converts PreviewSubscriptionBenefitViewParams to and from a JSON object keyed by subscriptionId.
 * The string value itself is read and written by a String adapter taken from the Moshi instance.
 * Reading skips any other keys but rejects input where subscriptionId is absent or null.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreviewSubscriptionBenefitViewParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreviewSubscriptionBenefitViewParams>() {
  /**
   * selectName returns 0 for "subscriptionId" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PreviewSubscriptionBenefitViewParams").append(')')
  }

  override fun fromJson(reader: JsonReader): PreviewSubscriptionBenefitViewParams {
    var subscriptionId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but JSON-null value fails here with unexpectedNull, before the
        // missing-property check at the end.
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value are consumed, so
          // {"subscriptionId":"a","x":[1]} still yields the id "a".
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The id is still null only if the key never appeared, and then missingProperty throws.
    return PreviewSubscriptionBenefitViewParams(
        subscriptionId = subscriptionId ?: throw
        Util.missingProperty("subscriptionId", "subscriptionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreviewSubscriptionBenefitViewParams?) {
    // Callers who need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }
}
