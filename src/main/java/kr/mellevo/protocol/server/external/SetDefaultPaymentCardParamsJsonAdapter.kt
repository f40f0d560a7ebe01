/*
 * Reads and writes SetDefaultPaymentCardParams as a JSON object with keys memberId and cardId,
 * using one shared String adapter for both. Reading gathers each field into a local, skips unknown
 * keys and builds the object only after the JSON object closes. Both IDs must be present and
 * non-null, and writing always emits memberId before cardId.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDefaultPaymentCardParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<SetDefaultPaymentCardParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId",
      "cardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SetDefaultPaymentCardParams").append(')')
    }

  override fun fromJson(reader: JsonReader): SetDefaultPaymentCardParams? {
    var memberId: String? = null
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once through unexpectedNull. A repeated key overwrites
        // the earlier value, so the last one wins.
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        1 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
            "cardId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty. For example,
    // {"memberId":"m1"} fails on cardId.
    return SetDefaultPaymentCardParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetDefaultPaymentCardParams?) {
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
}
