/*
 * Maps DeleteSubscriptionResult to and from JSON. Reading accepts any JSON object and discards all
 * of its members, because the type holds no data. Writing always produces the empty object {}.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteSubscriptionResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeleteSubscriptionResult>() {
  /**
   * The option set is empty, so selectName never finds a match and every member goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(DeleteSubscriptionResult)"

  override fun fromJson(reader: JsonReader): DeleteSubscriptionResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // skipValue also consumes nested objects and arrays, so input of any shape is drained.
      when (reader.selectName(options)) {
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteSubscriptionResult()
  }

  override fun toJson(writer: JsonWriter, value_: DeleteSubscriptionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
