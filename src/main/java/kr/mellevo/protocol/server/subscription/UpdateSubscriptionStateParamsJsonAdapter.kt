/*
 * Reads and writes UpdateSubscriptionStateParams as a JSON object with Moshi. Each field goes
 * through an adapter fetched from the Moshi instance at construction. fromJson accepts the keys in
 * any order and skips unknown ones, and it builds the object only after the whole object has been
 * consumed. toJson always writes subscriptionId before state.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSubscriptionStateParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateSubscriptionStateParams>() {
  /**
   * selectName returns an index into this list, so 0 is subscriptionId and 1 is state, which
   * matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId", "state")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "subscriptionId")

  private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> =
      moshi.adapter(SubscriptionState::class.java, emptySet(), "state")

  override fun toString() = "GeneratedJsonAdapter(UpdateSubscriptionStateParams)"

  override fun fromJson(reader: JsonReader): UpdateSubscriptionStateParams {
    var subscriptionId: String? = null
    var state: SubscriptionState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws here instead of leaving the local unset. A
        // repeated key overwrites the earlier value.
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        1 -> state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object arrives here as null and throws. For example, an object with
    // only state fails on subscriptionId.
    return UpdateSubscriptionStateParams(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateSubscriptionStateParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("state")
    subscriptionStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
