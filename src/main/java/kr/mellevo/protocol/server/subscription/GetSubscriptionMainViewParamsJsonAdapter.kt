/*
 * Reads and writes GetSubscriptionMainViewParams as a JSON object with no known fields.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetSubscriptionMainViewParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSubscriptionMainViewParams>() {
  /**
   * With no names, selectName returns -1 for every key, so fromJson skips each entry and always
   * builds a fresh instance.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String =
      "GeneratedJsonAdapter(GetSubscriptionMainViewParams)"

  public override fun fromJson(reader: JsonReader): GetSubscriptionMainViewParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSubscriptionMainViewParams()
  }

  /**
   * Always writes {} for a non-null value, and a null value throws unless the adapter is wrapped
   * in nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: GetSubscriptionMainViewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
