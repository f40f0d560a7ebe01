/*
 * Converts DisconnectSubscriptionResult to and from a JSON object with one required string member,
 * message. Reading walks the members, sends the name matched by options to stringAdapter, and
 * skips all others. The result is built only after endObject. Writing emits {"message": ...}
 * through the same stringAdapter.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisconnectSubscriptionResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DisconnectSubscriptionResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(DisconnectSubscriptionResult)"

  override fun fromJson(reader: JsonReader): DisconnectSubscriptionResult {
    reader.beginObject()
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for message throws unexpectedNull. If message appears twice, the later value
        // replaces the earlier one.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without message, such as {}, throws missingProperty only after the whole object
    // has been consumed.
    return DisconnectSubscriptionResult(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisconnectSubscriptionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
