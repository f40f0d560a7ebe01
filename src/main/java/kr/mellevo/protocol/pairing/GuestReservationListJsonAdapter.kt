/*
 * Converts GuestReservationList to and from a JSON object with a single reservationViews key,
 * using a List<GuestReservationView> adapter obtained from Moshi. fromJson records in one mask bit
 * whether the key was present. It calls the primary constructor when the key was present and the
 * cached default-argument constructor when it was not. toJson always writes the key.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class GuestReservationListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuestReservationList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservationViews")

    private val nullableListOfGuestReservationViewAdapter: JsonAdapter<List<GuestReservationView>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GuestReservationView::class.java),
            emptySet(),
            "reservationViews",
        )

    @Volatile private var constructorRef: Constructor<GuestReservationList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GuestReservationList)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GuestReservationList {
        var reservationViews: List<GuestReservationView>? = null
        // Bit 0 stays set when reservationViews is absent, which tells the default-argument
        // constructor to use that parameter's default; a present key clears it, even when its
        // value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationViews = nullableListOfGuestReservationViewAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"reservationViews": []} leaves 0xfffffffe and uses the primary constructor,
        // while {} keeps -1 and goes through reflection with mask -1.
        if (mask == 0xfffffffe.toInt()) {
            return GuestReservationList(reservationViews = reservationViews)
        } else {
            // Looked up once and kept in the volatile constructorRef; the trailing null fills the
            // synthetic constructor's marker parameter.
            val localConstructor: Constructor<GuestReservationList> =
                constructorRef ?: GuestReservationList::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                reservationViews,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GuestReservationList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationViews")
        nullableListOfGuestReservationViewAdapter.toJson(writer, value_.reservationViews)
        writer.endObject()
    }
}
