/*
 * Reads and writes SktMembershipDiscountOption as a JSON object with one string property,
 * cardNumber. fromJson scans the object, parses cardNumber through a shared String adapter and
 * skips any other key. It builds the option only after the object closes. toJson writes that
 * single property.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SktMembershipDiscountOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SktMembershipDiscountOption>() {

  /**
   * Index 0 here matches the 0 branch in fromJson. selectName returns -1 for names not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "cardNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

  override fun toString(): String = "GeneratedJsonAdapter(SktMembershipDiscountOption)"

  override fun fromJson(reader: JsonReader): SktMembershipDiscountOption {
    var cardNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for cardNumber fails at once. If the key is repeated, the last
          // value wins.
          cardNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardNumber",
              "cardNumber", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SktMembershipDiscountOption(
        cardNumber = cardNumber ?: throw missingProperty("cardNumber", "cardNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SktMembershipDiscountOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.endObject()
  }
}
