/*
 * Converts GetBusinessProfileParams to and from a JSON object whose only required field is the
 * string "id". fromJson walks the object's fields, matches each name against the one-entry options
 * table, skips any field it does not know, and only builds the result after the object closes;
 * toJson writes the single field back.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetBusinessProfileParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetBusinessProfileParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(GetBusinessProfileParams)"

  override fun fromJson(reader: JsonReader): GetBusinessProfileParams {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "id" in options; an explicit JSON null for it fails here with
        // unexpectedNull.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "id" never appeared, id is still null and missingProperty is thrown, so a valid result
    // always has an id.
    return GetBusinessProfileParams(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetBusinessProfileParams?) {
    // The adapter does not write JSON null itself; callers that may pass null must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
