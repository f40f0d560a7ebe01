/*
 * Converts between JSON objects and UpdateSkypassMembershipResult with Moshi. fromJson walks the
 * object's names, matches them against a one-entry options table and reads the value through the
 * String adapter, while toJson writes the single message field back. Both directions need a
 * non-null message, so an explicit null, a missing key or a null value to write each ends in an
 * exception rather than a partial result.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateSkypassMembershipResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateSkypassMembershipResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateSkypassMembershipResult").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateSkypassMembershipResult {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for message and -1 for any other name, and a repeated message key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateSkypassMembershipResult(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateSkypassMembershipResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
