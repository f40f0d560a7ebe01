/*
 * Converts GetCreditBalanceResult to and from a JSON object holding one integer field,
 * creditBalance, and hands the number itself to Moshi's Int adapter. Reading walks the object's
 * names and keeps the last creditBalance value it sees. It fails if that field is missing or null.
 * Writing rejects a null result and always emits the field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCreditBalanceResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCreditBalanceResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("creditBalance")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.java,
    emptySet(),
    "creditBalance",
  )

  override fun fromJson(reader: JsonReader): GetCreditBalanceResult {
    var creditBalance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for creditBalance throws here instead of being stored.
        0 -> creditBalance = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(
              "creditBalance",
              "creditBalance",
              reader,
            )
        -1 -> {
          // Unknown names match no option and return -1, so they are skipped together with their
          // values and extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The field is required: an object with no creditBalance name throws a missing-property error.
    return GetCreditBalanceResult(
      creditBalance = creditBalance ?: throw Util.missingProperty(
        "creditBalance",
        "creditBalance",
        reader,
      ),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: GetCreditBalanceResult?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditBalance")
    intAdapter.toJson(writer, value_.creditBalance)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetCreditBalanceResult)"
}
