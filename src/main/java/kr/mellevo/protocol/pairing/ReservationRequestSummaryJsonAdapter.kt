/*
 * Converts ReservationRequestSummary to and from JSON with Moshi, passing each field to a child
 * adapter taken from Moshi at construction. Reading records in a bit mask which defaulted fields
 * appeared. It then builds the object through the primary constructor, or through the reflective
 * default-argument constructor, cached after its first lookup. Writing emits every field, nulls
 * included.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Member

class ReservationRequestSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationRequestSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("guest", "request", "totalPrice")

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(), "guest")

    private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> = moshi.adapter(ReservationChange::class.java, emptySet(), "request")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPrice")

    @Volatile
    private var constructorRef: Constructor<ReservationRequestSummary>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReservationRequestSummary)"

    override fun fromJson(reader: JsonReader): ReservationRequestSummary {
        var guest: Member? = null
        var request: ReservationChange? = null
        var totalPrice: Int? = null
        // All bits start set. Bit 0 (guest) and bit 1 (request) are cleared when their key is
        // read, even when the value is a JSON null, and any bit still set makes the
        // default-argument constructor use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    guest = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    request = nullableReservationChangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // totalPrice has no default and no mask bit: an explicit null throws here, and
                    // a missing key throws when the object is built.
                    totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                }
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. If only request is read, the mask is 0xfffffffd, so
        // bit 0 stays set and guest takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // Both defaulted parameters were present, so the primary constructor can be used directly
            return ReservationRequestSummary(
                guest = guest,
                request = request,
                totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader)
            )
        }
        // The volatile field is read once into a local, so concurrent first calls may each look up
        // and store the constructor, which only repeats the lookup.
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // The parameters are the three fields, the int mask and the marker, which is passed as
            // null.
            val constructor = ReservationRequestSummary::class.java.getDeclaredConstructor(Member::class.java, ReservationChange::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }.newInstance(guest, request, totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader), mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReservationRequestSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guest")
        nullableMemberAdapter.toJson(writer, value_.guest)
        writer.name("request")
        nullableReservationChangeAdapter.toJson(writer, value_.request)
        writer.name("totalPrice")
        intAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }
}
