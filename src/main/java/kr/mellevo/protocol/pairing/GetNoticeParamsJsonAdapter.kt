/*
 * Converts GetNoticeParams to and from a JSON object holding one string key, id, and hands the
 * string to Moshi's String adapter. Keys other than id are skipped. A null or missing id throws.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetNoticeParamsJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetNoticeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetNoticeParams").append(')')
  }

  override fun fromJson(reader: JsonReader): GetNoticeParams {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 matches id and -1 matches any unknown key; a second id overwrites the first, so
      // {"id":"a","id":"b"} yields b.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetNoticeParams(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetNoticeParams?) {
    // A null value cannot be written directly; callers must wrap the adapter with nullSafe to emit
    // JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
