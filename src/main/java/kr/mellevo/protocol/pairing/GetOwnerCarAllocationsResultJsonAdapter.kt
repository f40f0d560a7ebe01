/*
 * Converts GetOwnerCarAllocationsResult to and from a JSON object with four keys, passing each
 * value to a nested adapter taken from the Moshi instance at construction. fromJson accepts keys
 * in any order, skips unknown ones and records in a bitmask which keys it saw. When a key is
 * missing, it builds the object through a reflectively found constructor that takes that mask, and
 * caches that constructor. toJson writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

class GetOwnerCarAllocationsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOwnerCarAllocationsResult>() {
    /**
     * The key order here fixes the indices 0 to 3 that selectName returns and that fromJson
     * switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("range",
            "ownerReservationCarAllocations", "guestReservationCarAllocations",
            "unavailableRanges")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
            moshi.adapter(Interval::class.java, emptySet(), "range")

    private val nullableListOfCarAllocationAdapter: JsonAdapter<List<CarAllocation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarAllocation::class.java), emptySet(),
            "ownerReservationCarAllocations")

    private val nullableListOfIntervalAdapter: JsonAdapter<List<Interval>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Interval::class.java), emptySet(),
            "unavailableRanges")

    @Volatile
    private var constructorRef: Constructor<GetOwnerCarAllocationsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetOwnerCarAllocationsResult)"

    override fun fromJson(reader: JsonReader): GetOwnerCarAllocationsResult {
        reader.beginObject()
        // Starts with all bits set. Bits 0 to 3 stand for the range, owner, guest and unavailable
        // keys, and each bit is cleared once its key is read, even when the value is an explicit
        // null.
        var i: Int = -1
        var range: Interval? = null
        var ownerReservationCarAllocations: List<CarAllocation>? = null
        var guestReservationCarAllocations: List<CarAllocation>? = null
        var unavailableRanges: List<Interval>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    range = nullableIntervalAdapter.fromJson(reader)
                    i = i and 0xfffffffe.toInt()
                }
                1 -> {
                    ownerReservationCarAllocations = nullableListOfCarAllocationAdapter.fromJson(reader)
                    i = i and 0xfffffffd.toInt()
                }
                2 -> {
                    guestReservationCarAllocations = nullableListOfCarAllocationAdapter.fromJson(reader)
                    i = i and 0xfffffffb.toInt()
                }
                3 -> {
                    unavailableRanges = nullableListOfIntervalAdapter.fromJson(reader)
                    i = i and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Seeing all four keys clears bits 0 to 3 of -1, which leaves exactly 0xfffffff0, so the
        // plain constructor can be used.
        if (i == 0xfffffff0.toInt()) {
           return GetOwnerCarAllocationsResult(range, ownerReservationCarAllocations,
               guestReservationCarAllocations, unavailableRanges)
        } else {
            // For example, if only range and unavailableRanges are present, the mask is
            // 0xfffffff6. Its still-set bits 1 and 2 make the constructor use defaults for the two
            // allocation lists, and the trailing null fills the marker parameter.
            val constructor = constructorRef
            return (constructor ?: GetOwnerCarAllocationsResult::class.java.getDeclaredConstructor(
                Interval::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(range,
                ownerReservationCarAllocations, guestReservationCarAllocations, unavailableRanges, i,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOwnerCarAllocationsResult?) {
        // A null value is rejected here, so callers that need null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("range")
            nullableIntervalAdapter.toJson(writer, value_.range)
            name("ownerReservationCarAllocations")
            nullableListOfCarAllocationAdapter.toJson(writer, value_.ownerReservationCarAllocations)
            name("guestReservationCarAllocations")
            nullableListOfCarAllocationAdapter.toJson(writer, value_.guestReservationCarAllocations)
            name("unavailableRanges")
            nullableListOfIntervalAdapter.toJson(writer, value_.unavailableRanges)
            endObject()
        }
    }
}
