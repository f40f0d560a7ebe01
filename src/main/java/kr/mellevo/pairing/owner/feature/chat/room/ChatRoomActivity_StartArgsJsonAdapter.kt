/*
 * Converts ChatRoomActivity.StartArgs to and from a JSON object with two required fields: a
 * "channelId" string and a "chatChannel" ReservationChatChannel. Both value adapters are resolved
 * from Moshi once, at construction. Reading collects each field into a nullable local as its key
 * is met, in any order, and builds StartArgs only after the object closes, when both must be
 * present. Writing emits both fields in a fixed order.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.pairing.ReservationChatChannel

public class ChatRoomActivity_StartArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomActivity.StartArgs>() {
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChatRoomActivity.StartArgs").append(')')
  }

  /**
   * The order of names sets the indices selectName returns: "channelId" is 0 and "chatChannel" is
   * 1. Any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "chatChannel")

  private val channelIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "channelId")

  /**
   * Parsing of the nested channel object is passed to whatever adapter Moshi resolves for
   * ReservationChatChannel.
   */
  private val chatChannelAdapter: JsonAdapter<ReservationChatChannel> =
      moshi.adapter(ReservationChatChannel::class.java, emptySet(), "chatChannel")

  public override fun fromJson(reader: JsonReader): ChatRoomActivity.StartArgs {
    var channelId: String? = null
    var chatChannel: ReservationChatChannel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channelId = channelIdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("channelId", "channelId", reader)
        }
        1 -> {
          // A JSON null for chatChannel throws unexpectedNull instead of counting as absent.
          chatChannel = chatChannelAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("chatChannel", "chatChannel", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, nested objects included, are skipped without
          // error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in turn. For example, {"channelId":"a"} gets past the loop, but then
    // fails with missingProperty for chatChannel.
    return ChatRoomActivity.StartArgs(
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
        chatChannel = chatChannel ?:
            throw Util.missingProperty("chatChannel", "chatChannel", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatRoomActivity.StartArgs?) {
    // Null is rejected here; nullSafe() is needed to write a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both fields are always written, so the output holds exactly the two keys that fromJson
    // requires.
    writer.name("channelId")
    channelIdAdapter.toJson(writer, value_.channelId)
    writer.name("chatChannel")
    chatChannelAdapter.toJson(writer, value_.chatChannel)
    writer.endObject()
  }
}
