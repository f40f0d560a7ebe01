/*
 * Converts UpdateMemberPhoneNumberParams to and from a JSON object with one "authConfirmKey"
 * string field, using Moshi's String adapter for the value. Reading accepts extra fields and fails
 * if the key is null or absent. Writing needs a non-null instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateMemberPhoneNumberParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateMemberPhoneNumberParams>() {

  private val options: JsonReader.Options = JsonReader.Options.of("authConfirmKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authConfirmKey")


  override fun fromJson(reader: JsonReader): UpdateMemberPhoneNumberParams {
    var authConfirmKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {

      // selectName returns 0 for "authConfirmKey", its index in options, and -1 for any other
      // name, so extra fields in the payload are skipped rather than rejected.
      when (reader.selectName(options)) {
        0 -> {
          authConfirmKey = stringAdapter.fromJson(reader)
          if (authConfirmKey == null) {
            throw Util.unexpectedNull("authConfirmKey", "authConfirmKey", reader)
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
    // If the object never held "authConfirmKey", the local stays null and missingProperty is
    // thrown. If the key appears twice, the last value wins.
    return UpdateMemberPhoneNumberParams(
          authConfirmKey ?: throw Util.missingProperty("authConfirmKey", "authConfirmKey",
                  reader))
  }

  override fun toJson(writer: JsonWriter, value_: UpdateMemberPhoneNumberParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authConfirmKey")
    stringAdapter.toJson(writer, value_.authConfirmKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateMemberPhoneNumberParams").append(')')
    }
}
