/*
 * Converts CreateMemberResult to and from a JSON object whose only required key is memberId. Any
 * other keys are read past and dropped.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateMemberResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateMemberResult>() {
  /**
   * Index 0 here is the memberId branch in fromJson. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateMemberResult").append(')') }

  public override fun fromJson(reader: JsonReader): CreateMemberResult {
    var memberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A memberId of JSON null throws at once rather than being stored as null.
        0 -> memberId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberId", "memberId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the reader would stay on that value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input {"extra":1} leaves memberId null, so this line throws missingProperty.
    return CreateMemberResult(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader)
    )
  }

  /**
   * Writes the object with exactly one key, matching what fromJson requires.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateMemberResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }
}
