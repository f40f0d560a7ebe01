/*
 * Converts ChatRoomActivity.SchemeArgs to and from a JSON object with one required "channelId"
 * string. Reading walks the object's fields, matches each name against a prebuilt options table,
 * hands the value to a String adapter resolved from Moshi once at construction, and builds
 * SchemeArgs only after the object closes. Writing emits the same single field.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatRoomActivity_SchemeArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRoomActivity.SchemeArgs>() {
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ChatRoomActivity.SchemeArgs").append(')')
  }

  /**
   * selectName returns 0 for "channelId" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId")

  private val channelIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "channelId")

  public override fun fromJson(reader: JsonReader): ChatRoomActivity.SchemeArgs {
    var channelId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than leaving the field unset; if the key
          // repeats, the later value overwrites the earlier one.
          channelId = channelIdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("channelId", "channelId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys are skipped, so input like {"channelId":"a","x":1} still reads as channelId
          // "a".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, channelId is still null and missingProperty throws, so {} fails.
    return ChatRoomActivity.SchemeArgs(
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatRoomActivity.SchemeArgs?) {
    // Null is rejected here; nullSafe() is needed to write a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    channelIdAdapter.toJson(writer, value_.channelId)
    writer.endObject()
  }
}
