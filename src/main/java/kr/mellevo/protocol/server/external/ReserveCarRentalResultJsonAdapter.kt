/*
 * Converts ReserveCarRentalResult to and from a JSON object whose only recognized key is
 * carRental, and passes the nested value to Moshi's CarRental adapter. fromJson records in a
 * bitmask which keys were seen. When carRental was read, it calls the constructor directly.
 * Otherwise it calls the Kotlin default-argument constructor, which it looks up by reflection once
 * and caches in constructorRef.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReserveCarRentalResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveCarRentalResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carRental")

    private val nullableCarRentalAdapter: JsonAdapter<CarRental?> = moshi.adapter(
        CarRental::class.java,
        emptySet(),
        "carRental"
    )

    @Volatile
    private var constructorRef: Constructor<ReserveCarRentalResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReserveCarRentalResult)"

    override fun fromJson(reader: JsonReader): ReserveCarRentalResult {
        var carRental: CarRental? = null
        // Starts with every bit set, and each set bit marks a parameter that still needs its
        // default. Bit 0 is cleared once carRental has been read, so 0xfffffffe means the value
        // came from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carRental = nullableCarRentalAdapter.fromJson(reader)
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
        // Example: for {"carRental":null}, mask0 is 0xfffffffe and the plain constructor runs. For
        // {}, mask0 stays -1 and the reflective constructor applies the default null.
        return if (mask0 == 0xfffffffe.toInt()) {
            ReserveCarRentalResult(
                carRental = carRental
            )
        } else {
            // constructorRef is volatile and filled lazily. Concurrent first calls may both look
            // it up, which only repeats the reflection.
            val localConstructor: Constructor<ReserveCarRentalResult> =
                this.constructorRef ?: ReserveCarRentalResult::class.java.getDeclaredConstructor(
                    CarRental::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the default-argument
            // constructor apart from the public one.
            localConstructor.newInstance(
                carRental,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReserveCarRentalResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRental")
        nullableCarRentalAdapter.toJson(writer, value_.carRental)
        writer.endObject()
    }
}
