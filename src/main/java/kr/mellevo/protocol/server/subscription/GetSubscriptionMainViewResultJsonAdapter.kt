/*
 * Converts GetSubscriptionMainViewResult to and from a JSON object whose only known field is url,
 * and other keys are skipped on read.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetSubscriptionMainViewResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSubscriptionMainViewResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "url")

  public override fun toString(): String =
      "GeneratedJsonAdapter(GetSubscriptionMainViewResult)"

  public override fun fromJson(reader: JsonReader): GetSubscriptionMainViewResult {
    reader.beginObject()
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for url throws at once, and a repeated url key keeps the last value.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after the object is closed, so an object lacking url is fully consumed before
    // missingProperty is thrown.
    return GetSubscriptionMainViewResult(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * A null value throws, so callers that need null support wrap this adapter in nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: GetSubscriptionMainViewResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
