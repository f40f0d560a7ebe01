/*
 * Converts GetReservationChatChannelResult to and from a JSON object with one "channel" key,
 * handing the channel value to Moshi's ReservationChatChannel adapter. While reading, a bit mask
 * records whether the key appeared. If it did, the plain constructor is used; otherwise a
 * reflective default-aware constructor is used, looked up once and cached. Writing always emits
 * the key.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetReservationChatChannelResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetReservationChatChannelResult>() {
    /**
     * selectName returns index 0 of these options for "channel" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel")
    private val nullableReservationChatChannelAdapter: JsonAdapter<ReservationChatChannel?> =
        moshi.adapter(ReservationChatChannel::class.java, emptySet(), "channel")
    /**
     * Volatile so a constructor looked up on one thread is seen by others, though two concurrent
     * first reads may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetReservationChatChannelResult>? = null

    override fun fromJson(reader: JsonReader): GetReservationChatChannelResult {
        var channel: ReservationChatChannel? = null

        // Bit 0 is cleared once "channel" has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channel = nullableReservationChatChannelAdapter.fromJson(reader)
                    // Clearing bit 0 marks channel as supplied, even when its JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetReservationChatChannelResult(
                channel = channel
            )
        } else {
            // Missing fields: use the synthetic constructor so Kotlin defaults apply
            val localConstructor = this.constructorRef
                ?: GetReservationChatChannelResult::class.java.getDeclaredConstructor(
                    ReservationChatChannel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which parameters take their Kotlin
            // defaults; for example, {} leaves bit 0 set, so channel gets its default of null, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                channel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetReservationChatChannelResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        nullableReservationChatChannelAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetReservationChatChannelResult").append(')')
    }
}
