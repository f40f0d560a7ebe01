/*
 * Converts CarRentalProductSchedule to and from a JSON object with Moshi, passing each field to an
 * adapter taken from the Moshi instance. fromJson records in a bitmask which optional keys
 * appeared. It then picks the plain constructor or the default-argument constructor, so absent
 * fields keep their declared defaults. toJson writes all three names in declaration order.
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

class CarRentalProductScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalProductSchedule>() {
    @Volatile
    private var constructorRef: Constructor<CarRentalProductSchedule>? = null

    /**
     * selectName returns the position in this list, so this order fixes the 0, 1 and 2 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carId", "openingHours",
        "availableIntervals")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carId")

    private val nullableServiceOpeningHoursAdapter: JsonAdapter<ServiceOpeningHours?> =
        moshi.adapter(ServiceOpeningHours::class.java, emptySet(), "openingHours")

    private val nullableListOfIntervalAdapter: JsonAdapter<List<Interval>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Interval::class.java), emptySet(), "availableIntervals")

    override fun toString(): String = "GeneratedJsonAdapter(CarRentalProductSchedule)"

    override fun fromJson(reader: JsonReader): CarRentalProductSchedule {
        var carId: String? = null
        var openingHours: ServiceOpeningHours? = null
        var availableIntervals: List<Interval>? = null
        // All bits set means every parameter takes its default. Bit 1 (openingHours) and bit 2
        // (availableIntervals) are cleared once their key is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // carId has no default, so an explicit null fails here and a missing key fails at
                // construction.
                0 -> carId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carId", "carId", reader)
                1 -> {
                    openingHours = nullableServiceOpeningHoursAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    availableIntervals = nullableListOfIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Both optional keys were seen: -1 with bits 1 and 2 cleared gives 0xfffffff9, so every
        // argument is known and the plain constructor is used.
        return if (mask0 == 0xfffffff9.toInt()) {
            CarRentalProductSchedule(
                carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                openingHours = openingHours,
                availableIntervals = availableIntervals
            )
        } else {
            // A key was missing. For example, reading only openingHours leaves 0xfffffffd, and its
            // set bit 2 tells Kotlin's default-argument constructor to use null for
            // availableIntervals.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarRentalProductSchedule> =
                this.constructorRef ?:
                    CarRentalProductSchedule::class.java.getDeclaredConstructor(String::class.java,
                    ServiceOpeningHours::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                carId ?: throw Util.missingProperty("carId", "carId", reader),
                openingHours,
                availableIntervals,
                mask0,
                null
            )
        }
    }

    /**
     * A null schedule is rejected, while null fields are written or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value`: CarRentalProductSchedule?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, `value`.carId)
        writer.name("openingHours")
        nullableServiceOpeningHoursAdapter.toJson(writer, `value`.openingHours)
        writer.name("availableIntervals")
        nullableListOfIntervalAdapter.toJson(writer, `value`.availableIntervals)
        writer.endObject()
    }
}
