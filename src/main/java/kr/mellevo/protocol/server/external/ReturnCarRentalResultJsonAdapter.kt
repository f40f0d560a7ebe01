/*
 * Converts ReturnCarRentalResult to and from a JSON object whose only known key is carRental, and
 * hands the nested value to a CarRental adapter taken from Moshi. While reading, a bit mask
 * records whether the key appeared. If it did, the primary constructor is called. If it did not, a
 * default-argument constructor found by reflection gets the mask and fills carRental with its
 * default.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReturnCarRentalResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnCarRentalResult>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("carRental")
    private val nullableCarRentalAdapter: JsonAdapter<CarRental?> =
            moshi.adapter(CarRental::class.java, emptySet(), "carRental")

    @Volatile
    private var constructorRef: Constructor<ReturnCarRentalResult>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ReturnCarRentalResult").append(')')
        }

    override fun fromJson(reader: JsonReader): ReturnCarRentalResult? {
        // Every bit starts set, and a set bit 0 means carRental was absent. For {} the mask stays
        // -1; for {"carRental":null} it becomes -2, which selects the primary constructor.
        var mask0 = -1
        var carRental: CarRental? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carRental = nullableCarRentalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // selectName returns -1 for names not in options, and these are skipped
                    // together with their values, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x00000001.inv()) {
            return ReturnCarRentalResult(
                        carRental = carRental
                        )
        }
        val localConstructor = this.constructorRef
        // Kotlin's default-argument constructor takes the properties, then the mask, then a
        // marker. The reference is cached after the first lookup. If two threads race on the first
        // call, both only repeat the same lookup.
        val constructor = localConstructor ?: ReturnCarRentalResult::class.java.getDeclaredConstructor(CarRental::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .apply { this@ReturnCarRentalResultJsonAdapter.constructorRef = this }
        return constructor.newInstance(
                carRental,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReturnCarRentalResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRental")
        nullableCarRentalAdapter.toJson(writer, value_.carRental)
        writer.endObject()
    }
}
