/*
 * Converts CorpDropRequest to and from JSON objects with Moshi. fromJson collects the four keys in
 * any order into nullable locals and skips unknown ones. Only after the object closes does it
 * check that each key was present before calling the constructor. toJson writes the same four
 * fields in a fixed order and hands state to the adapter Moshi supplies for CorpDropRequestState.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CorpDropRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CorpDropRequest>() {
  /**
   * selectName returns the index in this list: id is 0, corpId 1, memberId 2 and state 3, with -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "corpId", "memberId",
      "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val corpDropRequestStateAdapter: JsonAdapter<CorpDropRequestState> =
      moshi.adapter(CorpDropRequestState::class.java, emptySet(), "state")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CorpDropRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CorpDropRequest {
    var id: String? = null
    var corpId: String? = null
    var memberId: String? = null
    var state: CorpDropRequestState? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key seen twice keeps its last value, and a JSON null for any of these keys throws
        // unexpectedNull at once.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> corpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpId",
            "corpId", reader)
        2 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        3 -> state = corpDropRequestStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "state", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","corpId":"b","memberId":"c"} is read without error, but here it throws
    // missingProperty for state.
    return CorpDropRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        corpId = corpId ?: throw Util.missingProperty("corpId", "corpId", reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CorpDropRequest?) {
    // Non-null input is required; nullSafe() is the way to accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("corpId")
    stringAdapter.toJson(writer, value_.corpId)
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.name("state")
    corpDropRequestStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
