/*
 * Converts UpdatePasswordParams to and from a JSON object with three string members: userId,
 * password and authConfirmKey. fromJson accepts the keys in any order and keeps each value in a
 * nullable local. It builds the object only after endObject, once every field has been seen.
 * toJson writes the three fields back in a fixed order through one shared string adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePasswordParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePasswordParams>() {

  /**
   * The index of each name here must match its branch in fromJson: 0 userId, 1 password, 2
   * authConfirmKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "password",
      "authConfirmKey")

  /**
   * One String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = "GeneratedJsonAdapter(UpdatePasswordParams)"

  override fun fromJson(reader: JsonReader): UpdatePasswordParams {
    var userId: String? = null
    var password: String? = null
    var authConfirmKey: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later at construction; a
        // repeated key overwrites the earlier value.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> authConfirmKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "authConfirmKey", "authConfirmKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so an object holding only password reports
    // userId first.
    return UpdatePasswordParams(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        authConfirmKey = authConfirmKey ?: throw Util.missingProperty("authConfirmKey",
            "authConfirmKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePasswordParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("authConfirmKey")
    stringAdapter.toJson(writer, value_.authConfirmKey)
    writer.endObject()
  }
}
