/*
 * Turns a JSON object into a DeferredInvoice and back, matching keys by name. One String adapter,
 * taken from the given Moshi instance, serves both fields.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeferredInvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<DeferredInvoice>() {
  /**
   * The order of names here sets the indices used in fromJson: 0 is yearMonth and 1 is
   * paymentDetail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("yearMonth", "paymentDetail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                  "yearMonth")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeferredInvoice").append(')') }

  /**
   * Walks the object key by key, so the order of keys in the input does not matter. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): DeferredInvoice {
    var yearMonth: String? = null
    var paymentDetail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right here with unexpectedNull. A key that is absent fails
        // only after the loop, with missingProperty.
        0 -> yearMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yearMonth", "yearMonth", reader)
        1 -> paymentDetail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentDetail", "paymentDetail", reader)
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the input do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeferredInvoice(
        yearMonth = yearMonth ?: throw Util.missingProperty("yearMonth", "yearMonth", reader),
        paymentDetail = paymentDetail ?: throw Util.missingProperty("paymentDetail", "paymentDetail", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeferredInvoice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("yearMonth")
    stringAdapter.toJson(writer, value_.yearMonth)
    writer.name("paymentDetail")
    stringAdapter.toJson(writer, value_.paymentDetail)
    writer.endObject()
  }
}
