/*
 * Converts SendReceiptEmailParams to and from a JSON object holding one "carRentalId" string,
 * using Moshi. Reading matches each name against a prebuilt options table, keeps the last
 * carRentalId seen, and skips every other name together with its value. Writing emits that one
 * field through the string adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "unused", "RedundantVisibilityModifier")
public class SendReceiptEmailParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendReceiptEmailParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carRentalId")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SendReceiptEmailParams").append(')') }

  public override fun fromJson(reader: JsonReader): SendReceiptEmailParams {
    var carRentalId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for carRentalId fails here rather than being stored, because the property
        // cannot be null.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carRentalId", "carRentalId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If the key never appeared, construction fails with a missing-property error, so an empty
    // object {} is rejected.
    return SendReceiptEmailParams(
        carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendReceiptEmailParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
