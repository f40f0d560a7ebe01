/*
 * Converts UpdateMemberPhoneNumberResult to and from a JSON object whose only known field is the
 * "phoneNumber" string. fromJson walks the names, keeps the last phoneNumber it sees, skips other
 * names, and then builds the result. toJson writes that one field and rejects a null instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateMemberPhoneNumberResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateMemberPhoneNumberResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")


  override fun fromJson(reader: JsonReader): UpdateMemberPhoneNumberResult {
    var phoneNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {

      when (reader.selectName(options)) {
        0 -> {
          // The String adapter returns null for a JSON null, so this check turns that into an
          // error naming the field and the reader's path.
          phoneNumber = stringAdapter.fromJson(reader)
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateMemberPhoneNumberResult(
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader))
  }

  override fun toJson(writer: JsonWriter, value_: UpdateMemberPhoneNumberResult?) {
    // Null handling belongs to a nullSafe() wrapper around this adapter. Called directly, a null
    // value ends in this exception.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UpdateMemberPhoneNumberResult").append(')')
    }
}
