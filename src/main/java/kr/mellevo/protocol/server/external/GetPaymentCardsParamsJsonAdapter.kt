/*
 * Converts GetPaymentCardsParams to and from a JSON object with one required memberId string.
 * Reading walks the object's names, fills memberId through a String adapter and skips every other
 * name, and writing emits only that field.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPaymentCardsParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPaymentCardsParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberId")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): GetPaymentCardsParams = reader.run {
    var memberId: String? = null
    beginObject()
    while (hasNext()) {
      // selectName returns 0 for memberId and -1 for any other name. For example, in
      // {"memberId":"m1","x":2} the x pair is skipped.
      when (selectName(options)) {
        // An explicit JSON null for memberId fails here because the property is non-null.
        0 -> memberId = stringAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("memberId", "memberId", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // If the key never appeared, memberId is still null and a missing-property error is thrown.
    GetPaymentCardsParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetPaymentCardsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("GetPaymentCardsParams").append(')')
  }
}
