/*
 * Reads and writes CreateMemberParams as a flat JSON object with three string keys. fromJson
 * collects each key into a nullable local, then checks that all three were found. toJson writes
 * the same keys in a fixed order, so its output can be read back by fromJson.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateMemberParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateMemberParams>() {
  /**
   * The order of these names sets the indexes 0, 1 and 2 that the when branches in fromJson match
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phoneNumber", "authCi")

  /**
   * All three fields share this one String adapter, because they have the same type and no
   * qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreateMemberParams").append(')') }

  public override fun fromJson(reader: JsonReader): CreateMemberParams {
    var name: String? = null
    var phoneNumber: String? = null
    var authCi: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. A key that is absent instead fails
        // later with missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        2 -> authCi = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authCi", "authCi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped as a name and its value together, so extra fields in the
          // payload do not cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is the one used here.
    return CreateMemberParams(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        authCi = authCi ?: throw Util.missingProperty("authCi", "authCi", reader)
    )
  }

  /**
   * A null value is rejected, so callers must wrap the adapter with nullSafe to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateMemberParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("authCi")
    stringAdapter.toJson(writer, value_.authCi)
    writer.endObject()
  }
}
