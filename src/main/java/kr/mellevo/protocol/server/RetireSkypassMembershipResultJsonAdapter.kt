/*
 * Converts a RetireSkypassMembershipResult to and from a JSON object whose single field, message,
 * is a required non-null string. Reading scans the object's names, keeps message and skips any
 * other key, then builds the result, while writing emits just that one field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RetireSkypassMembershipResultJsonAdapter(moshi: Moshi) : JsonAdapter<RetireSkypassMembershipResult>() {
  /**
   * Index 0 of these names is what selectName returns for message, and any unmatched name returns
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")


  override fun toString(): String = "GeneratedJsonAdapter(RetireSkypassMembershipResult)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RetireSkypassMembershipResult {
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A message key that never appeared throws here, whereas an explicit JSON null for it was
    // already rejected while reading.
    return RetireSkypassMembershipResult(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RetireSkypassMembershipResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
