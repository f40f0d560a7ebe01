/*
 * Converts ReportCarLocationTask to and from a JSON object with Moshi. fromJson matches each key
 * by its index in options and hands the value to a per-type adapter obtained from moshi. It
 * records which defaulted parameters were present in a bitmask. When both were present it calls
 * the constructor directly; otherwise it reflectively calls the synthetic defaults constructor,
 * cached in constructorRef. toJson always writes all three keys in the same order as options.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.AddressedLocation

class ReportCarLocationTaskJsonAdapter(moshi: Moshi) : JsonAdapter<ReportCarLocationTask>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns and that the when
     * branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carLocation",
        "returnLocation",
        "canChangeCarLocation"
    )

    private val nullableAddressedLocationAdapter: JsonAdapter<AddressedLocation?> =
        moshi.adapter<AddressedLocation?>(
            AddressedLocation::class.java,
            emptySet(),
            "carLocation"
        )
    private val nullableReturnLocationAdapter: JsonAdapter<ReturnLocation?> =
        moshi.adapter<ReturnLocation?>(
            ReturnLocation::class.java,
            emptySet(),
            "returnLocation"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "canChangeCarLocation"
    )

    /**
     * Filled on the first reflective lookup and reused afterwards; Volatile lets other threads see
     * the cached constructor once it is assigned.
     */
    @Volatile
    private var constructorRef: Constructor<ReportCarLocationTask>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReportCarLocationTask)"

    override fun fromJson(reader: JsonReader): ReportCarLocationTask {
        var carLocation: AddressedLocation? = null
        var returnLocation: ReturnLocation? = null
        var canChangeCarLocation: Boolean? = null
        // Starts with all bits set; bit 0 is cleared when carLocation appears and bit 1 when
        // returnLocation appears, and a set bit tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    carLocation = nullableAddressedLocationAdapter.fromJson(reader)

                    // For example, -1 and 0xfffffffe gives 0xfffffffe, which clears only bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    returnLocation = nullableReturnLocationAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // canChangeCarLocation has no default, so it has no mask bit, and an explicit
                    // JSON null for it throws instead of being stored.
                    canChangeCarLocation = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "canChangeCarLocation",
                                "canChangeCarLocation",
                                reader
                            )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were present. If only
        // carLocation appeared, mask0 is 0xfffffffe and the reflective branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ReportCarLocationTask(carLocation, returnLocation,
                    canChangeCarLocation ?: throw Util.missingProperty("canChangeCarLocation",
                    "canChangeCarLocation", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ReportCarLocationTask> = this.constructorRef ?:
                    ReportCarLocationTask::class.java.getDeclaredConstructor(
                            AddressedLocation::class.java, ReturnLocation::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask is passed so the synthetic constructor fills in defaults for the bits still
            // set, and the trailing null fills the marker parameter. A missing
            // canChangeCarLocation throws in either branch.
            return localConstructor.newInstance(
                carLocation,
                returnLocation,
                canChangeCarLocation ?: throw Util.missingProperty("canChangeCarLocation",
                        "canChangeCarLocation", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReportCarLocationTask?) {
        // A null top-level value is rejected here, so callers needing null support must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carLocation")
        // Both nullable fields are written by name even when null, and their null handling is left
        // to the nullable adapters and the writer.
        nullableAddressedLocationAdapter.toJson(writer, value_.carLocation)
        writer.name("returnLocation")
        nullableReturnLocationAdapter.toJson(writer, value_.returnLocation)
        writer.name("canChangeCarLocation")
        booleanAdapter.toJson(writer, value_.canChangeCarLocation)
        writer.endObject()
    }
}
