/*
 * Turns a delete-member request to and from a JSON object whose only known key is memberId.
 * fromJson walks the keys, keeps memberId and skips any other key, then builds the params; toJson
 * writes that same single key.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class DeleteMemberParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteMemberParams>() {
  private val options = JsonReader.Options.of("memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun fromJson(reader: JsonReader): DeleteMemberParams {
    var memberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is memberId, the only name in options; an explicit JSON null fails here at once,
        // while a key that never appears is caught after the loop.
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "memberId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteMemberParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteMemberParams?) {
    if (value_ == null) {
      // Null values are refused; callers that need JSON null must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteMemberParams)"
}
