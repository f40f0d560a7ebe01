/*
 * Reads and writes GetInvoicePdfTemplateParams as a JSON object with one key, invoiceId, and hands
 * the number itself to Moshi's Int adapter. Decoding scans every key, keeps the last invoiceId
 * seen and skips all others. It throws if that key is absent or null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetInvoicePdfTemplateParamsJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetInvoicePdfTemplateParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invoiceId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "invoiceId")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetInvoicePdfTemplateParams").append(')')
  }

  override fun fromJson(reader: JsonReader): GetInvoicePdfTemplateParams {
    var invoiceId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for invoiceId and -1 for any other key; a repeated invoiceId
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          invoiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceId",
              "invoiceId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws only here, after endObject, so {} fails while {"invoiceId":5,"x":1}
    // yields invoiceId 5.
    return GetInvoicePdfTemplateParams(
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoiceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetInvoicePdfTemplateParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invoiceId")
    intAdapter.toJson(writer, value_.invoiceId)
    writer.endObject()
  }
}
