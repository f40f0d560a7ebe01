/*
 * Converts SendingChatMessage to and from a JSON object of eight named fields, passing each value
 * to a Moshi adapter chosen by type. fromJson collects fields into nullable locals, clears a mask
 * bit for each of the three defaulted fields it sees, and rejects explicit nulls in required
 * fields. Once the object ends, it checks the required fields and uses either the plain
 * constructor or the reflective defaults constructor cached in constructorRef. toJson writes all
 * eight fields in declaration order.
 */
package kr.mellevo.common.feature.chat.model

import chat.message.sync.SendingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ImageFileDTO
import java.lang.reflect.Constructor

class SendingChatMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendingChatMessage>() {
  /**
   * Each name's position here is the index that selectName returns, so the when branches below
   * depend on this order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("requestId", "filePath", "imageFile", "content", "senderId",
      "sendingStatus", "createdTime", "channelId")

  /**
   * Shared by requestId, senderId and channelId; a null from it in any of those fields raises
   * unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  /**
   * Shared by filePath and content, both of which may hold JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "filePath")

  private val imageFileAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, emptySet(), "imageFile")

  private val sendingStatusAdapter: JsonAdapter<SendingStatus> =
      moshi.adapter(SendingStatus::class.java, emptySet(), "sendingStatus")

  /**
   * Yields a boxed Long, so a JSON null arrives as null and is then rejected for createdTime.
   */
  private val createdTimeAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "createdTime")

  /**
   * Holds the defaults constructor after its first lookup so later calls skip
   * getDeclaredConstructor; volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<SendingChatMessage>? = null

  override fun fromJson(reader: JsonReader): SendingChatMessage {
    var requestId: String? = null
    var filePath: String? = null
    var imageFile: ImageFileDTO? = null
    var content: String? = null
    var senderId: String? = null
    var sendingStatus: SendingStatus? = null
    var createdTime: Long? = null
    var channelId: String? = null
    // Bits are cleared for parameters with default values that were present in the JSON
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        1 -> {
          filePath = nullableStringAdapter.fromJson(reader)
          // Mask bits follow parameter positions: filePath is parameter 1, so bit 1 (value 2) is
          // cleared.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          imageFile = imageFileAdapter.fromJson(reader)
          // imageFile is parameter 2, so bit 2 (value 4) is cleared.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          content = nullableStringAdapter.fromJson(reader)
          // content is parameter 3, so bit 3 (value 8) is cleared.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
            "senderId", reader)
        5 -> sendingStatus = sendingStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sendingStatus", "sendingStatus", reader)
        6 -> createdTime = createdTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdTime", "createdTime", reader)
        7 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2 and 3 from -1 leaves 0xfffffff1, so this branch runs only when filePath,
    // imageFile and content all appeared.
    if (mask == 0xfffffff1.toInt()) {
      return SendingChatMessage(
          requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          filePath = filePath,
          imageFile = imageFile,
          content = content,
          senderId = senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
          sendingStatus = sendingStatus ?:
              throw Util.missingProperty("sendingStatus", "sendingStatus", reader),
          createdTime = createdTime ?:
              throw Util.missingProperty("createdTime", "createdTime", reader),
          channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
      )
    } else {
      // The parameter types mirror the constructor: eight properties with createdTime as a
      // primitive long, then the Int mask and the DefaultConstructorMarker that Kotlin adds for
      // default arguments.
      val localConstructor = constructorRef
          ?: 
          SendingChatMessage::class.java.getDeclaredConstructor(java.lang.String::class.java,
          java.lang.String::class.java, kr.mellevo.protocol.ImageFileDTO::class.java,
          java.lang.String::class.java, java.lang.String::class.java,
          chat.message.sync.SendingStatus::class.java, java.lang.Long::class.javaPrimitiveType,
          java.lang.String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
          }
      // Example: JSON with content but neither filePath nor imageFile leaves the mask at
      // 0xfffffff7, with bits 1 and 2 set, so those two take their null defaults while content is
      // passed as read.
      return localConstructor.newInstance(
          requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          filePath,
          imageFile,
          content,
          senderId ?: throw Util.missingProperty("senderId", "senderId", reader),
          sendingStatus ?: throw Util.missingProperty("sendingStatus", "sendingStatus", reader),
          createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
          channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendingChatMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("filePath")
    nullableStringAdapter.toJson(writer, value_.filePath)
    writer.name("imageFile")
    imageFileAdapter.toJson(writer, value_.imageFile)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("senderId")
    stringAdapter.toJson(writer, value_.senderId)
    writer.name("sendingStatus")
    sendingStatusAdapter.toJson(writer, value_.sendingStatus)
    writer.name("createdTime")
    // createdTime goes through the Long adapter even though the property is non-null, matching how
    // it was read.
    createdTimeAdapter.toJson(writer, value_.createdTime)
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SendingChatMessage").append(')') }
}
