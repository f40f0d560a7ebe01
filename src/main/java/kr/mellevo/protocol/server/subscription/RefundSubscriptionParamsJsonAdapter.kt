/*
 * Converts RefundSubscriptionParams to and from a JSON object with one string field. Reading
 * matches each key against a prebuilt options table and skips unknown keys with their values. The
 * object is built only after endObject, so a null or absent subscriptionId fails with an exception
 * naming the key and reader path. Writing rejects a null value unless the adapter is wrapped with
 * nullSafe.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefundSubscriptionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RefundSubscriptionParams>() {

  override fun toString(): String {
    return "GeneratedJsonAdapter(RefundSubscriptionParams)"
  }

  /**
   * In fromJson, selectName returns index 0 here for subscriptionId and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "subscriptionId",
  )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "subscriptionId")

  @Suppress("LongMethod", "ComplexMethod")
  override fun fromJson(reader: JsonReader): RefundSubscriptionParams {
    reader.beginObject()

    var subscriptionId: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "subscriptionId",
          "subscriptionId",
          reader,
        )

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An absent key leaves subscriptionId null; for example, input {} throws a missing-property
    // error here.
    return RefundSubscriptionParams(
      subscriptionId = subscriptionId ?: throw Util.missingProperty(
        "subscriptionId",
        "subscriptionId",
        reader,
      ),
    )
  }

  override fun toJson(writer: JsonWriter, value: RefundSubscriptionParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)

    writer.endObject()
  }
}
