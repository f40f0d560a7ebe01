/*
 * Converts GetReservationChatChannelsResult to and from JSON with the keys channels, nextToken and
 * unreadMessageCount. fromJson reads each key through its own delegate adapter and uses a mask to
 * record which of the two defaulted properties appeared. It then chooses between the primary
 * constructor and a cached defaults constructor found by reflection. unreadMessageCount must be
 * present and non-null, otherwise reading throws. toJson writes the three keys in the same order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class GetReservationChatChannelsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReservationChatChannelsResult>() {
  /**
   * A name's position in this list is the index that selectName returns and that fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channels", "nextToken",
      "unreadMessageCount")

  private val nullableListOfReservationChatChannelAdapter: JsonAdapter<List<ReservationChatChannel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationChatChannel::class.java),
      emptySet(), "channels")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "unreadMessageCount")

  /**
   * Looked up the first time a defaulted key is absent, then reused; volatile, so other threads
   * see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<GetReservationChatChannelsResult>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetReservationChatChannelsResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): GetReservationChatChannelsResult {
    var channels: List<ReservationChatChannel>? = null
    var nextToken: StringValue? = null
    var unreadMessageCount: Long? = null
    // A cleared bit tells the synthetic constructor not to apply that property's default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit "channels": null also clears bit 0. Because the declared default is null,
          // a JSON null and an absent key both end up as null.
          channels = nullableListOfReservationChatChannelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit null here throws unexpectedNull. A missing key is reported only after
        // endObject, through missingProperty.
        2 -> unreadMessageCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadMessageCount", "unreadMessageCount", reader)
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor is enough
    if (mask0 == 0xfffffffc.toInt()) {
      return GetReservationChatChannelsResult(
        channels = channels,
        nextToken = nextToken,
        unreadMessageCount = unreadMessageCount ?: throw Util.missingProperty("unreadMessageCount", "unreadMessageCount", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: GetReservationChatChannelsResult::class.java.getDeclaredConstructor(List::class.java,
          StringValue::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        channels,
        nextToken,
        unreadMessageCount ?: throw Util.missingProperty("unreadMessageCount", "unreadMessageCount", reader),
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetReservationChatChannelsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and each goes through the same adapter that reads it.
    writer.beginObject()
    writer.name("channels")
    nullableListOfReservationChatChannelAdapter.toJson(writer, value_.channels)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.name("unreadMessageCount")
    longAdapter.toJson(writer, value_.unreadMessageCount)
    writer.endObject()
  }
}
