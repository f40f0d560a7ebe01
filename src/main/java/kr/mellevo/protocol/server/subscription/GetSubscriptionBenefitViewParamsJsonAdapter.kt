/*
 * Converts GetSubscriptionBenefitViewParams to and from a JSON object holding one subscriptionId
 * field, with the string itself handled by an adapter taken from the supplied Moshi. Reading skips
 * unknown keys but rejects a null or absent id, and writing throws on a null params object.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetSubscriptionBenefitViewParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetSubscriptionBenefitViewParams>() {
  /**
   * selectName gives 0 for subscriptionId, matching this index, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "subscriptionId")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetSubscriptionBenefitViewParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetSubscriptionBenefitViewParams {
    var subscriptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once, and a repeated key keeps the last value read.
          subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
              "subscriptionId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after all keys are read; if subscriptionId never appeared, the read fails with a
    // missing-property error.
    return GetSubscriptionBenefitViewParams(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetSubscriptionBenefitViewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }
}
