/*
 * Converts between a JSON object and CheckBusinessProfileEmailDuplicatedParams, reading and
 * writing only the "email" key. The options table and the string adapter are built once in the
 * constructor and shared by every fromJson and toJson call. fromJson walks the object key by key,
 * so keys may arrive in any order.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckBusinessProfileEmailDuplicatedParamsJsonAdapter(moshi: Moshi) : JsonAdapter<kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedParams>() {
  /**
   * Position 0 in this table is what selectName returns for "email", so adding a key means adding
   * a matching branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(capacity = 63) {
      append("GeneratedJsonAdapter(")
      append("CheckBusinessProfileEmailDuplicatedParams")
      append(')')
  }

  override fun fromJson(reader: JsonReader): kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedParams {
    var email: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a missing key is only caught after the loop; a
        // repeated key keeps its last value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedParams(
        email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: kr.mellevo.protocol.server.businessProfile.CheckBusinessProfileEmailDuplicatedParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
