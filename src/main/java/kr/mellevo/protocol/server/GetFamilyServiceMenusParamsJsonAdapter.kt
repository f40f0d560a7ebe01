/*
 * Reads and writes GetFamilyServiceMenusParams as an empty JSON object and ignores any keys it
 * finds.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class GetFamilyServiceMenusParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetFamilyServiceMenusParams>() {

  /**
   * No names are registered, so selectName returns -1 for every key, and each key is skipped along
   * with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()


  override fun fromJson(reader: JsonReader): GetFamilyServiceMenusParams {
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
    return GetFamilyServiceMenusParams(
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetFamilyServiceMenusParams?) {
    @Suppress("UNUSED_VARIABLE")
    val value_ = Objects.requireNonNull(value_,
      "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"GetFamilyServiceMenusParams"})"
}
