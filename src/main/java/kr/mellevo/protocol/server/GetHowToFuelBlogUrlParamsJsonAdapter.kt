/*
 * Reads and writes GetHowToFuelBlogUrlParams as a JSON object with a single string key, carId.
 * Both directions go through one shared String adapter. Null values are rejected on read and on
 * write.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetHowToFuelBlogUrlParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetHowToFuelBlogUrlParams>() {
  /**
   * Index 0 of this table is the carId case in fromJson. selectName returns -1 for any name not in
   * the table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")

  override fun toString(): String = "GeneratedJsonAdapter(GetHowToFuelBlogUrlParams)"

  override fun fromJson(reader: JsonReader): GetHowToFuelBlogUrlParams {
    var carId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for carId fails at once. If carId appears twice, the later value overwrites
        // the earlier one.
        0 -> carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId",
            "carId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If carId is still null here, the key never appeared, and it is reported as a missing
    // property instead of being given a default.
    return GetHowToFuelBlogUrlParams(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetHowToFuelBlogUrlParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.endObject()
  }
}
