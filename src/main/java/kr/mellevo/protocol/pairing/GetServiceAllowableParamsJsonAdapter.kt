/*
 * Reads and writes GetServiceAllowableParams as a JSON object that carries no keys.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated JSON adapter for [GetServiceAllowableParams] */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
)
public class GetServiceAllowableParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetServiceAllowableParams>() {
  /**
   * Empty options make selectName return -1 for every name, so each key in the input is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GetServiceAllowableParams").append(')') }

  /**
   * Requires the input to be a JSON object, since beginObject throws on anything else. Any
   * contents are discarded before a fresh instance is returned.
   */
  public override fun fromJson(reader: JsonReader): GetServiceAllowableParams {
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
    return GetServiceAllowableParams()
  }

  public override fun toJson(writer: JsonWriter, value_: GetServiceAllowableParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes {} for a non-null value.
    writer.beginObject()
    writer.endObject()
  }
}
