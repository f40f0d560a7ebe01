/*
 * Converts CreditSummary to and from a JSON object with a required int amount and a required
 * string expiredMonth. fromJson reads known names into nullable locals and skips unknown ones,
 * building the object only after the whole object is consumed. toJson writes both fields in the
 * same order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * @Serializable
 * @Parcelize
 * @JsonClass(generateAdapter = true)
 * public data class CreditSummary(
 *   val amount: Int,
 *   val expiredMonth: String
 * ) : Parcelable
 * ```
 */
class CreditSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<CreditSummary>() {

  private val options = JsonReader.Options.of("amount", "expiredMonth")

  private val intAdapter = moshi.adapter<Int>(
    Int::class.java,
    emptySet(),
    "amount"
  )

  private val stringAdapter = moshi.adapter<String>(
    String::class.java,
    emptySet(),
    "expiredMonth"
  )

  override fun toString(): String = "GeneratedJsonAdapter(CreditSummary)"

  override fun fromJson(reader: JsonReader): CreditSummary {
    var amount: Int? = null
    var expiredMonth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either field throws unexpectedNull at once, and a repeated name
        // keeps the last value.
        0 -> amount = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> expiredMonth = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("expiredMonth", "expiredMonth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field has a default, so an absent name throws here; for example, {"amount": 5} fails
    // on expiredMonth.
    return CreditSummary(
      amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
      expiredMonth = expiredMonth ?: throw Util.missingProperty("expiredMonth",
          "expiredMonth", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null; wrapping with nullSafe() handles null values.
   */
  override fun toJson(writer: JsonWriter, value_: CreditSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("expiredMonth")
    stringAdapter.toJson(writer, value_.expiredMonth)
    writer.endObject()
  }
}
