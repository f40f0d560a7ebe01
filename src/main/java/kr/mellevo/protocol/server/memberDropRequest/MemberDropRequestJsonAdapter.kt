/*
 * Converts MemberDropRequest to and from a JSON object whose keys id, comment and state are all
 * required. Both string fields share one adapter, and state uses a MemberDropRequestState adapter;
 * both come from the Moshi instance. fromJson accepts the keys in any order, collects them into
 * nullable locals, skips unknown names, and builds the object only after the closing brace.
 */
package kr.mellevo.protocol.server.memberDropRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberDropRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberDropRequest>() {

  /**
   * The position of each name here is what selectName returns, matching branches 0 to 2 below.
   * Reordering this list requires changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "comment",
      "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val memberDropRequestStateAdapter: JsonAdapter<MemberDropRequestState> =
      moshi.adapter(MemberDropRequestState::class.java, emptySet(), "state")

  override fun toString(): String = "GeneratedJsonAdapter(MemberDropRequest)"

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): MemberDropRequest {
    var id: String? = null
    var comment: String? = null
    var state: MemberDropRequestState? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here at once through unexpectedNull. A key
        // that never appears fails later, through missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        2 -> state = memberDropRequestStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("state", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberDropRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  /**
   * Writes all three keys in the fixed order id, comment, state, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: MemberDropRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("state")
    memberDropRequestStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
