/*
 * Converts GetCarClassParams to and from JSON objects with Moshi. fromJson reads fields by name
 * through per-type adapters and skips unknown names. It records in a bitmask which of the four
 * optional fields were read. If all four were read, it calls the primary constructor directly;
 * otherwise it calls the defaults-aware constructor, looked up by reflection and cached, passing
 * the mask so unread fields take their defaults. toJson writes all five names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation

class GetCarClassParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarClassParams>() {
    /**
     * The indexes 0 to 4 that selectName returns follow this order, and the branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interval",
            "interestInterval", "location", "rentalOptions", "carClassId")

    /**
     * Used for both interval and interestInterval because both have the type Interval?.
     */
    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
            moshi.adapter(Interval::class.java, emptySet(), "interval")

    private val nullableRentalLocationAdapter: JsonAdapter<RentalLocation?> =
            moshi.adapter(RentalLocation::class.java, emptySet(), "location")

    /**
     * Built as a parameterized type so Moshi resolves an adapter for the CarRentalOption elements,
     * not just a raw List.
     */
    private val nullableListOfCarRentalOptionAdapter:
            JsonAdapter<List<CarRentalOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalOption::class.java),
            emptySet(), "rentalOptions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carClassId")

    override fun fromJson(reader: JsonReader): GetCarClassParams {
        // A set bit marks an optional parameter that was not read and keeps its default
        var mask0 = -1
        var interval: Interval? = null
        var interestInterval: Interval? = null
        var location: RentalLocation? = null
        var rentalOptions: List<CarRentalOption>? = null
        var carClassId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so extra fields in the
                    // input do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // Bits 0 to 3 stand for interval, interestInterval, location and
                    // rentalOptions. For example, reading only interval and location leaves the
                    // mask at 0xfffffffa.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    interestInterval = nullableIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    location = nullableRentalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    rentalOptions = nullableListOfCarRentalOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // carClassId has no mask bit because it has no default, so it is checked for
                    // null instead.
                    carClassId = stringAdapter.fromJson(reader)
                    if (carClassId == null) {
                        throw Util.unexpectedNull("carClassId", "carClassId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The low four bits are all clear only when every optional field was read, so no default
        // is needed.
        return if (mask0 == 0xfffffff0.toInt()) {
            if (carClassId == null) {
                throw Util.missingProperty("carClassId", "carClassId", reader)
            }
            GetCarClassParams(interval = interval, interestInterval = interestInterval,
                    location = location, rentalOptions = rentalOptions, carClassId =
                    carClassId)
        } else {
            // The constructor is found once and reused from constructorRef; it takes the five
            // values, the mask and a marker parameter.
            val concreteCtor = constructorRef ?:
                    GetCarClassParams::class.java.getDeclaredConstructor(Interval::class.java,
                    Interval::class.java, RentalLocation::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Checking here reports a missing property rather than passing null into the non-null
            // parameter.
            if (carClassId == null) {
                throw Util.missingProperty("carClassId", "carClassId", reader)
            }
            // With mask 0xfffffffa, bits 1 and 3 are set, so interestInterval and rentalOptions
            // take their declared defaults.
            concreteCtor.newInstance(interval, interestInterval, location, rentalOptions, carClassId,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarClassParams?) {
        // The adapter itself does not accept null; callers must wrap it with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null; whether null entries appear depends on
        // the writer's serializeNulls setting.
        writer.name("interval")
        this.nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("interestInterval")
        this.nullableIntervalAdapter.toJson(writer, value_.interestInterval)
        writer.name("location")
        this.nullableRentalLocationAdapter.toJson(writer, value_.location)
        writer.name("rentalOptions")
        this.nullableListOfCarRentalOptionAdapter.toJson(writer, value_.rentalOptions)
        writer.name("carClassId")
        this.stringAdapter.toJson(writer, value_.carClassId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetCarClassParams)"

    /**
     * Volatile makes a constructor stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarClassParams>? = null
}
