/*
 * Reads and writes ReturnRewardCredit as a JSON object with one numeric field, amount, and
 * delegates the number itself to Moshi's Int adapter. Unknown keys are skipped, and if amount
 * appears twice the last value wins.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnRewardCreditJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnRewardCredit>() {
  /**
   * selectName returns 0 for amount and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReturnRewardCredit").append(')') }

  override fun fromJson(reader: JsonReader): ReturnRewardCredit {
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for amount throws instead of defaulting, because amount is a non-null Int.
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object such as {} this throws missingProperty, while an explicit 0 is accepted
    // as a present value.
    return ReturnRewardCredit(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReturnRewardCredit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
