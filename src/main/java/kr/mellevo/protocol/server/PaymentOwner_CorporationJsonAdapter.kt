/*
 * Converts PaymentOwner.Corporation to and from a JSON object whose one field, corpId, is a
 * string. Reading goes through the object's names, keeps corpId, skips every other name with its
 * value, and then builds the instance. Writing emits that single field through the same string
 * adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentOwner_CorporationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentOwner.Corporation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corpId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpId")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentOwner.Corporation)"

  override fun fromJson(reader: JsonReader): PaymentOwner.Corporation {
    var corpId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for corpId throws at once, while a missing corpId throws only after the
        // object ends; if the key appears twice, the last value is kept.
        0 -> corpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpId", "corpId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentOwner.Corporation(
        corpId = corpId ?: throw Util.missingProperty("corpId", "corpId", reader)
    )
    }

  override fun toJson(writer: JsonWriter, value_: PaymentOwner.Corporation?) {
    // Null input throws instead of writing JSON null, so callers that need nulls must wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpId")
    stringAdapter.toJson(writer, value_.corpId)
    writer.endObject()
  }
}
