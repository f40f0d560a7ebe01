/*
 * Reads and writes GetFaqParams as a JSON object with one faqId string, and requires that key to
 * be present and non-null when reading.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetFaqParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetFaqParams>() {
  /**
   * selectName returns index 0 for faqId because it is the only name in these options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faqId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "faqId")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append("(").append("GetFaqParams").append(")") }

  override fun fromJson(reader: JsonReader): GetFaqParams {
    var faqId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If faqId appears more than once, the last value wins; -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for faqId throws instead of being stored.
          val faqIdNonNull: String = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("faqId", "faqId", reader)
          faqId = faqIdNonNull
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing faqId throws here, after the whole object has been consumed.
    return GetFaqParams(
        faqId = faqId ?: throw Util.missingProperty("faqId", "faqId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetFaqParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faqId")
    stringAdapter.toJson(writer, value_.faqId)
    writer.endObject()
  }
}
