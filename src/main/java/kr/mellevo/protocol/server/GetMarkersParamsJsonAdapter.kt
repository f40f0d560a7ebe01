/*
 * Converts GetMarkersParams to and from JSON with the keys interval, center, radius and
 * carClassIds, each handled by a Moshi adapter obtained when the adapter is built. Reading fills
 * local variables, records in a bit mask which defaulted fields appeared, and requires radius. The
 * result comes from the plain constructor when all defaulted fields were present; otherwise it
 * comes from a reflected default-argument constructor cached in constructorRef. Writing emits all
 * four keys in a fixed order.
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
import kr.mellevo.protocol.Location

class GetMarkersParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMarkersParams>() {
    /**
     * The position of each name in this list is the index selectName returns, which the branches
     * in fromJson match on.
     */
    private val options = JsonReader.Options.of("interval", "center", "radius", "carClassIds")
    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(), "interval")
    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "center")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "radius")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "carClassIds")

    @Volatile
    private var constructorRef: Constructor<GetMarkersParams>? = null

    override fun fromJson(reader: JsonReader): GetMarkersParams? {
        reader.beginObject()
        var interval: Interval? = null
        var center: Location? = null
        var radius: Double? = null
        var carClassIds: List<String>? = null
        // Bit 0 is interval, bit 1 is center and bit 3 is carClassIds; bit 2 belongs to radius,
        // which has no default and so is never cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    center = nullableLocationAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null for radius fails here with unexpectedNull, while an absent
                    // radius is caught later by missingProperty.
                    radius = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("radius", "radius", reader)
                }
                3 -> {
                    carClassIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Each cleared bit marks a defaulted field that was read; if all were read, no defaults are needed
        if (mask == 11.inv()) {
            return GetMarkersParams(interval, center, radius ?: throw Util.missingProperty("radius", "radius", reader), carClassIds)
        }
        return when (val constructor = constructorRef) {
            null -> {
                // Example: input with only radius leaves mask at -1, so this constructor fills
                // interval, center and carClassIds with their null defaults.
                constructorRef = GetMarkersParams::class.java.getDeclaredConstructor(Interval::class.java, Location::class.java, Double::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef?.newInstance(interval, center, radius ?: throw Util.missingProperty("radius", "radius", reader), carClassIds, mask, null)
            }
            else -> constructor.newInstance(interval, center, radius ?: throw Util.missingProperty("radius", "radius", reader), carClassIds, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMarkersParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("center")
        nullableLocationAdapter.toJson(writer, value_.center)
        writer.name("radius")
        doubleAdapter.toJson(writer, value_.radius)
        writer.name("carClassIds")
        nullableListOfStringAdapter.toJson(writer, value_.carClassIds)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(GetMarkersParams)"
}
