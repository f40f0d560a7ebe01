/*
 * Converts GetOwnerUrgentNoticeParams, which has no properties, to and from JSON. fromJson
 * requires an object, skips every name and value inside it, and returns a new instance. For a
 * non-null value, toJson writes an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GetOwnerUrgentNoticeParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOwnerUrgentNoticeParams>() {
  /**
   * No names are listed, so selectName returns -1 for every key and only the skip branch ever
   * runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetOwnerUrgentNoticeParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetOwnerUrgentNoticeParams {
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
    return GetOwnerUrgentNoticeParams(
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetOwnerUrgentNoticeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
