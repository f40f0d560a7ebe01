/*
 * Maps PaymentOwner.Individual to and from a JSON object that carries only the string memberId.
 * The reader matches names against the single option, drops unknown entries, and requires memberId
 * before constructing. The writer emits memberId through the shared string adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentOwner_IndividualJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentOwner.Individual>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentOwner.Individual)"

  override fun fromJson(reader: JsonReader): PaymentOwner.Individual {
    var memberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with an unexpected-null error, and an absent key fails
        // later with a missing-property error; a repeated key keeps its last value.
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentOwner.Individual(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader)
    )
    }

  override fun toJson(writer: JsonWriter, value_: PaymentOwner.Individual?) {
    // This adapter does not write null values itself; wrapping it with nullSafe is the route for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }
}
