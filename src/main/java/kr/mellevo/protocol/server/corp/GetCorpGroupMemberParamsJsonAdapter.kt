/*
 * Converts GetCorpGroupMemberParams to and from a two-key JSON object. fromJson reads corpGroupId
 * and memberId in any order through one shared String adapter and skips unknown keys, and toJson
 * writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetCorpGroupMemberParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCorpGroupMemberParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId", "memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpGroupId")

  public override fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(").append("GetCorpGroupMemberParams").append(')') }

  public override fun fromJson(reader: JsonReader): GetCorpGroupMemberParams {
    var corpGroupId: String? = null
    var memberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for corpGroupId, 1 for memberId and -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> {
          corpGroupId = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, separately from an absent key, which is
          // reported only after the object closes.
          if (corpGroupId == null) {
            throw unexpectedNull("corpGroupId", "corpGroupId", reader)
          }
        }
        1 -> {
          memberId = stringAdapter.fromJson(reader)
          if (memberId == null) {
            throw unexpectedNull("memberId", "memberId", reader)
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
    // Both fields are required: a key that never appeared raises a missing-property error rather
    // than taking a default.
    return GetCorpGroupMemberParams(
        corpGroupId = corpGroupId ?: throw missingProperty("corpGroupId", "corpGroupId", reader),
        memberId = memberId ?: throw missingProperty("memberId", "memberId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCorpGroupMemberParams?): Unit {
    // This adapter never writes null itself; callers that need null output wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value_.corpGroupId)
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }
}
