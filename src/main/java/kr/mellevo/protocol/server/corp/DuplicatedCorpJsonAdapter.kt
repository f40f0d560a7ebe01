/*
 * Reads and writes DuplicatedCorp as a JSON object with two required string members, both handled
 * by one non-null String adapter. Unknown members are skipped. A null or absent value for either
 * member ends the read with a JsonDataException.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated [JsonAdapter] for [DuplicatedCorp]. */
class DuplicatedCorpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DuplicatedCorp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corpNumber", "corpName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
      emptySet(), "corpNumber")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DuplicatedCorp").append(')')
  }

  override fun fromJson(reader: JsonReader): DuplicatedCorp {
    var corpNumber: String? = null
    var corpName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here through unexpectedNull; if a name repeats, the later
        // value overwrites the earlier one.
        0 -> corpNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("corpNumber", "corpNumber", reader)
        1 -> corpName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpName", "corpName",
            reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Members never seen are still null here and are reported through missingProperty, so "{}"
    // fails on corpNumber first.
    return DuplicatedCorp(
        corpNumber = corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
        corpName = corpName ?: throw Util.missingProperty("corpName", "corpName", reader)
    )
  }

  /**
   * Writes both members in declaration order; the adapter itself rejects a null value instead of
   * emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DuplicatedCorp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpNumber")
    stringAdapter.toJson(writer, value_.corpNumber)
    writer.name("corpName")
    stringAdapter.toJson(writer, value_.corpName)
    writer.endObject()
  }
}
