/*
 * Converts MigrateSubscriptionParams to and from a JSON object with one productId field. fromJson
 * scans every name, keeps the last productId it sees, and skips unknown names along with their
 * values. A JSON null productId throws at once, and a missing one throws after the object closes.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MigrateSubscriptionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<MigrateSubscriptionParams>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  override fun toString(): String = "GeneratedJsonAdapter(MigrateSubscriptionParams)"

  override fun fromJson(reader: JsonReader): MigrateSubscriptionParams {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for productId, its index in options, and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MigrateSubscriptionParams(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MigrateSubscriptionParams?) {
    if (value_ == null) {
      // This adapter accepts only non-null values, so callers with nullable values must wrap it
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
