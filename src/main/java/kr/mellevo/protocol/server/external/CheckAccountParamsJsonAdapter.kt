/*
 * Converts CheckAccountParams to and from a JSON object with the keys memberId and password.
 * fromJson stores each known key in a local variable, skips any other key and builds the value
 * only after the object closes. Both keys are therefore required, and a later duplicate key
 * overwrites an earlier one.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckAccountParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAccountParams>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is memberId and 1 is password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId",
      "password")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckAccountParams").append(')') }

  override fun fromJson(reader: JsonReader): CheckAccountParams {
    var memberId: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws instead of being stored.
        0 -> memberId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberId", "memberId", reader)
        1 -> password = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here.
    return CheckAccountParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckAccountParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
