/*
 * Reads and writes OwnerReservationDetail as a JSON object with optional reservationView and
 * lastGuestMessage keys, each handled by an adapter taken from Moshi. fromJson tracks in mask0
 * which keys appeared. It calls the constructor directly when both keys appeared, and otherwise
 * falls back to the reflective default-argument constructor, cached in constructorRef. toJson
 * always writes both keys in options order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OwnerReservationDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OwnerReservationDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reservationView",
        "lastGuestMessage",
    )

    private val nullableOwnerReservationViewAdapter: JsonAdapter<OwnerReservationView?> =
        moshi.adapter(
            OwnerReservationView::class.java,
            emptySet(),
            "reservationView",
        )

    private val nullableChatMessageAdapter: JsonAdapter<ChatMessage?> = moshi.adapter(
        ChatMessage::class.java,
        emptySet(),
        "lastGuestMessage",
    )

    @Volatile
    private var constructorRef: Constructor<OwnerReservationDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OwnerReservationDetail)"

    override fun fromJson(reader: JsonReader): OwnerReservationDetail {
        // Bit 0 stands for reservationView and bit 1 for lastGuestMessage; a bit stays set while
        // its key is absent, and a JSON null still clears it.
        var mask0 = -1
        var reservationView: OwnerReservationView? = null
        var lastGuestMessage: ChatMessage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reservationView = nullableOwnerReservationViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    lastGuestMessage = nullableChatMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_fffc has bits 0 and 1 cleared, meaning both keys were seen; with only
        // reservationView present, mask0 is -2 and the slow path lets the constructor supply
        // lastGuestMessage's null default.
        if (mask0 == 0xffff_fffc.toInt()) {
            // Call fast constructor
            return OwnerReservationDetail(reservationView, lastGuestMessage)
        } else {
            // Call slow constructor
            val localConstructor: Constructor<OwnerReservationDetail> = this.constructorRef ?:
            OwnerReservationDetail::class.java.getDeclaredConstructor(
                OwnerReservationView::class.java,
                ChatMessage::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // mask0 tells the synthetic constructor which parameters to default, and the trailing
            // null fills its DefaultConstructorMarker parameter.
            return localConstructor.newInstance(reservationView, lastGuestMessage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OwnerReservationDetail?) {
        // Null values are rejected here; wrap the adapter with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationView")
        nullableOwnerReservationViewAdapter.toJson(writer, value.reservationView)
        writer.name("lastGuestMessage")
        nullableChatMessageAdapter.toJson(writer, value.lastGuestMessage)
        writer.endObject()
    }
}
