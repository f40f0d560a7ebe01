/*
 * Moshi adapter that reads and writes an OwnerReservationList as a JSON object with a single
 * reservationViews key. It delegates the list itself to a list adapter obtained from Moshi. When
 * reading, a bit mask records whether the key appeared, and this decides between the plain
 * constructor and a reflective defaults constructor, which is cached after its first lookup.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OwnerReservationListJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerReservationList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservationViews")

    private val nullableListOfOwnerReservationViewAdapter: JsonAdapter<List<OwnerReservationView>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OwnerReservationView::class.java),
            emptySet(), "reservationViews")

    override fun toString(): String = "GeneratedJsonAdapter(OwnerReservationList)"

    /**
     * The field is volatile so that a constructor cached by one thread is visible to other
     * threads. A duplicate lookup in a race only repeats the same reflective call.
     */
    @Volatile
    private var constructorRef: Constructor<OwnerReservationList>? = null

    override fun fromJson(reader: JsonReader): OwnerReservationList {
        var reservationViews: List<OwnerReservationView>? = null
        // All bits start set, and bit 0 means the reservationViews parameter should take its
        // default. For example, for the input {} the mask stays -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationViews =
                        nullableListOfOwnerReservationViewAdapter.fromJson(reader)
                    // This clears bit 0 even when the JSON value is an explicit null, so the
                    // parameter gets null from the JSON rather than its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means the key was seen, so the public constructor is enough.
        return if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted parameter was present, so call the constructor directly.
            OwnerReservationList(reservationViews)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<OwnerReservationList> = this.constructorRef
                ?: OwnerReservationList::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask is passed with bit 0 still set, and the trailing null fills the marker
            // parameter, so the constructor applies the default for reservationViews.
            localConstructor.newInstance(
                    reservationViews, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OwnerReservationList?) {
        // A null top-level value is rejected here; callers that need nulls must use the nullSafe
        // wrapper.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reservationViews")
        // The key is always written, and a null list is handed to the list adapter as null.
        nullableListOfOwnerReservationViewAdapter.toJson(writer, value.reservationViews)
        writer.endObject()
    }
}
