/*
 * Moshi adapter that turns CreateOwnerReservationsParams into a JSON object with carId and
 * intervals keys and back. fromJson accepts the keys in any order, requires a non-null carId and
 * records in a bit mask whether intervals appeared. If it appeared, the primary constructor is
 * called directly; otherwise the Kotlin default-arguments constructor is found by reflection,
 * cached and given the mask, so intervals takes its declared default. toJson always writes both
 * keys in that order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

class CreateOwnerReservationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOwnerReservationsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carId", "intervals")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carId")

    /**
     * Built for List<Interval> as a parameterized type; it can return null, matching the nullable
     * intervals property.
     */
    private val nullableListOfIntervalAdapter: JsonAdapter<List<Interval>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Interval::class.java), emptySet(), "intervals")

    @Volatile
    private var constructorRef: Constructor<CreateOwnerReservationsParams>? = null

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter").append("(CreateOwnerReservationsParams)") }

    override fun fromJson(reader: JsonReader): CreateOwnerReservationsParams {
        var carId: String? = null
        var intervals: List<Interval>? = null
        // Bit 1 (value 2) stands for the intervals parameter; -1 means every defaultable parameter
        // is still unset.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carId = stringAdapter.fromJson(reader)
                    if (carId == null) {
                        throw Util.unexpectedNull("carId", "carId", reader)
                    }
                }
                // Clearing bit 1 marks intervals as supplied even when the JSON value is null, so
                // an explicit null replaces the default.
                1 -> intervals = nullableListOfIntervalAdapter.fromJson(reader)
                    .also { mask0 = mask0 and 0xfffffffd.toInt() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"carId":"c1","intervals":[]} gives -1 and 0xfffffffd = 0xfffffffd, so the
        // direct call runs; with no intervals key mask0 stays -1 and the reflective branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            CreateOwnerReservationsParams(
                carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                intervals = intervals
            )
        } else {
            // The reflective lookup runs only while constructorRef is empty; the volatile field
            // lets later calls, on any thread, reuse the found constructor.
            val localConstructor: Constructor<CreateOwnerReservationsParams> = this.constructorRef ?: (CreateOwnerReservationsParams::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            localConstructor.newInstance(
                carId ?: throw Util.missingProperty("carId", "carId", reader),
                intervals,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateOwnerReservationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value_.carId)
        writer.name("intervals")
        nullableListOfIntervalAdapter.toJson(writer, value_.intervals)
        writer.endObject()
    }
}
