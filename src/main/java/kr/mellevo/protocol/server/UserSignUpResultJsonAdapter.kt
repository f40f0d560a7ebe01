/*
 * Converts UserSignUpResult to and from JSON with Moshi, using one String adapter for both fields.
 * fromJson walks the object in any order and skips unknown names. Because both fields are
 * required, it builds the result through the primary constructor. toJson writes the fields back in
 * the order memberId, token.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserSignUpResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserSignUpResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "memberId")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserSignUpResult").append(')') }

  public override fun fromJson(reader: JsonReader): UserSignUpResult {
    var memberId: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for either field fails at once with unexpectedNull; an absent field is
          // caught only after endObject by missingProperty.
          memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
              "memberId", reader)
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
      }
    }
    reader.endObject()
    return UserSignUpResult(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: UserSignUpResult?) {
    // A null root is rejected; callers that must write null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
