/*
 * Converts PaidAmountDashboard to and from a JSON object with the keys rangeText, discountAmount
 * and paymentAmount. fromJson matches each key against options and decodes its value with the
 * string or int adapter held in a field. It builds the object only after the closing brace, so
 * every key must appear with a non-null value. toJson writes the three keys in a fixed order
 * through the same adapters.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PaidAmountDashboardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaidAmountDashboard>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0, 1 and
   * 2 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rangeText", "discountAmount",
      "paymentAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rangeText")

  /**
   * One int adapter is reused for both discountAmount and paymentAmount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "discountAmount")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaidAmountDashboard").append(')') }

  public override fun fromJson(reader: JsonReader): PaidAmountDashboard = reader.run {
    var rangeText: String? = null
    var discountAmount: Int? = null
    var paymentAmount: Int? = null
    beginObject()
    while (hasNext()) {
      // Unmatched keys give -1 and are skipped along with their values, so extra fields in the
      // payload do not fail parsing.
      when (selectName(options)) {
        0 -> rangeText = stringAdapter.fromJson(this) ?: throw unexpectedNull("rangeText",
            "rangeText", this)
        1 -> discountAmount = intAdapter.fromJson(this) ?: throw unexpectedNull("discountAmount",
            "discountAmount", this)
        2 -> paymentAmount = intAdapter.fromJson(this) ?: throw unexpectedNull("paymentAmount",
            "paymentAmount", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A key that never appeared leaves its local variable null, which throws missingProperty here
    // rather than building a partial object.
    PaidAmountDashboard(
        rangeText = rangeText ?: throw missingProperty("rangeText", "rangeText", this),
        discountAmount = discountAmount ?: throw missingProperty("discountAmount",
            "discountAmount", this),
        paymentAmount = paymentAmount ?: throw missingProperty("paymentAmount", "paymentAmount",
            this)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaidAmountDashboard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("rangeText")
      stringAdapter.toJson(writer, value.rangeText)
      name("discountAmount")
      intAdapter.toJson(writer, value.discountAmount)
      name("paymentAmount")
      intAdapter.toJson(writer, value.paymentAmount)
      endObject()
    }
  }
}
