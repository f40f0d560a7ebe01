/*
 * Converts GetCarRentalsResult to and from a JSON object with Moshi. Unknown names are skipped,
 * the single carRentals value is read through a list-of-CarRental adapter, and a bitmask decides
 * between the plain constructor and a cached reflective default-argument constructor.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCarRentalsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarRentalsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carRentals")
    /**
     * Built from a parameterized List<CarRental> type, so each element is read and written by the
     * CarRental adapter that Moshi supplies.
     */
    private val nullableListOfCarRentalAdapter: JsonAdapter<List<CarRental>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CarRental::class.java),
        emptySet(), "carRentals")

    @Volatile
    private var constructorRef: Constructor<GetCarRentalsResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCarRentalsResult)"

    override fun fromJson(reader: JsonReader): GetCarRentalsResult {
        var carRentals: List<CarRental>? = null
        // -1 sets every bit, so carRentals starts out marked as use-the-default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carRentals = nullableListOfCarRentalAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, which is -2, marking carRentals as
                    // supplied even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetCarRentalsResult(
                carRentals = carRentals
            )
        }
        // Reached only when carRentals was absent; the mask keeps bit 0 set, so the constructor
        // applies the default of null.
        val localConstructor: Constructor<GetCarRentalsResult> = this.constructorRef
            ?: GetCarRentalsResult::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        val localResult = localConstructor.newInstance(carRentals, mask0, null)
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentals")
        nullableListOfCarRentalAdapter.toJson(writer, value_.carRentals)
        writer.endObject()
    }
}
