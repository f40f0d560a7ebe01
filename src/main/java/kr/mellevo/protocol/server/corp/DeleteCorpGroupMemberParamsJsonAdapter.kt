/*
 * Converts DeleteCorpGroupMemberParams to and from JSON with Moshi. fromJson loops over the object
 * and stores each known field in a nullable local, then builds the params once the object ends.
 * toJson writes both fields in a fixed order. Both fields share one String adapter.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeleteCorpGroupMemberParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteCorpGroupMemberParams>() {
  /**
   * The position in this list is what selectName returns: 0 for memberId and 1 for corpGroupId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberId", "corpGroupId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun toString(): String = "GeneratedJsonAdapter(DeleteCorpGroupMemberParams)"

  override fun fromJson(reader: JsonReader): DeleteCorpGroupMemberParams {
    var memberId: String? = null
    var corpGroupId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of being stored. A repeated name overwrites
        // the earlier value.
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)

        1 -> corpGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpGroupId",
            "corpGroupId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are only caught here, after the whole object is read. For example,
    // {"memberId":"a"} fails on corpGroupId.
    return DeleteCorpGroupMemberParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId",
                reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteCorpGroupMemberParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value.memberId)
    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value.corpGroupId)
    writer.endObject()
  }
}
