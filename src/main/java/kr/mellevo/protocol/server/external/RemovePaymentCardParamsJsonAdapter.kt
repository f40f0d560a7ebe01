/*
 * Converts RemovePaymentCardParams to and from JSON with Moshi, matching the keys "memberId" and
 * "cardId" by their index in options and skipping any other key. Both fields are required: a JSON
 * null throws at once and a missing key throws once the object closes. toJson writes both keys in
 * a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RemovePaymentCardParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemovePaymentCardParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "cardId")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  public override fun fromJson(reader: JsonReader): RemovePaymentCardParams {
    var memberId: String? = null
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value replaces the earlier one.
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        1 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
            "cardId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here, which gives a missing-property error instead
    // of a constructor failure.
    return RemovePaymentCardParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RemovePaymentCardParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RemovePaymentCardParams)"
}
