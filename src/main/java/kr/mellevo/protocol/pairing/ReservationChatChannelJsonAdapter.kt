/*
 * Converts a ReservationChatChannel to and from a JSON object with the keys reservation, progress,
 * channel, enabled and progresses, passing each value to a nested adapter obtained from the Moshi
 * instance. fromJson collects the values and a bitmask of which nullable fields appeared. It then
 * builds the object either directly or through a cached reflective constructor that supplies
 * defaults for absent fields. progress and enabled must always be present and non-null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReservationChatChannelJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationChatChannel>() {

  /**
   * A name's position here is the index selectName returns in fromJson. For the nullable names (0,
   * 2, 4) it is also the bit cleared in mask0 and the parameter's position in the constructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservation", "progress", "channel", "enabled",
      "progresses")

  private val nullableReservationAdapter: JsonAdapter<Reservation?> =
          moshi.adapter(Reservation::class.java, emptySet(), "reservation")

  private val progressAdapter: JsonAdapter<ReservationView.Progress> =
          moshi.adapter(ReservationView.Progress::class.java, emptySet(), "progress")

  private val nullableChatChannelAdapter: JsonAdapter<ChatChannel?> =
          moshi.adapter(ChatChannel::class.java, emptySet(), "channel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "enabled")

  private val nullableListOfProgressAdapter: JsonAdapter<List<ReservationView.Progress>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, ReservationView.Progress::class.java), emptySet(),
      "progresses")

  /**
   * Looked up by the first call that needs defaults and reused after that; concurrent first calls
   * may each do the lookup, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationChatChannel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReservationChatChannel)"

  override fun fromJson(reader: JsonReader): ReservationChatChannel {
    reader.beginObject()
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    var reservation: Reservation? = null
    var progress: ReservationView.Progress? = null
    var channel: ChatChannel? = null
    var enabled: Boolean? = null
    var progresses: List<ReservationView.Progress>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // its default; a repeated key overwrites the earlier value.
          reservation = nullableReservationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null here fails at once through unexpectedNull, while an absent key is only
        // caught after the loop through missingProperty.
        1 -> progress = progressAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("progress", "progress", reader)
        2 -> {
          channel = nullableChatChannelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> enabled = booleanAdapter.fromJson(reader) ?:
                       throw Util.unexpectedNull("enabled", "enabled", reader)
        4 -> {
          progresses = nullableListOfProgressAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffea is -1 with bits 0, 2 and 4 cleared, reached only when reservation, channel and
    // progresses all appeared. If channel is absent, mask0 ends as 0xffffffee, bit 2 stays set,
    // and the else branch runs.
    if (mask0 == 0xffffffea.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used.
      return ReservationChatChannel(
          reservation = reservation,
          progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
          channel = channel,
          enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
          progresses = progresses
      )
    } else {
      // Some parameters are missing; let the synthetic constructor apply their defaults.
      val localConstructor: Constructor<ReservationChatChannel> = this.constructorRef
          ?: ReservationChatChannel::class.java.getDeclaredConstructor(Reservation::class.java,
              ReservationView.Progress::class.java, ChatChannel::class.java, Boolean::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 is passed unchanged, because its set bits tell the synthetic constructor which
      // parameters take their declared defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          reservation,
          progress ?: throw Util.missingProperty("progress", "progress", reader),
          channel,
          enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
          progresses,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationChatChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name goes to the writer in options order, with each value written by the same
    // adapter that fromJson uses for that key.
    writer.beginObject()
    writer.name("reservation")
    nullableReservationAdapter.toJson(writer, value_.reservation)
    writer.name("progress")
    progressAdapter.toJson(writer, value_.progress)
    writer.name("channel")
    nullableChatChannelAdapter.toJson(writer, value_.channel)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("progresses")
    nullableListOfProgressAdapter.toJson(writer, value_.progresses)
    writer.endObject()
  }
}
