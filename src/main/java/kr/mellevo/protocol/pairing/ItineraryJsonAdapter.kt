/*
 * Turns JSON objects into Itinerary and back with Moshi. fromJson matches field names against
 * options, skips unknown names and rejects a missing or null carId. A bit mask records whether
 * interval appeared at all. If it did, the primary constructor is called; if not, the synthetic
 * defaults constructor is found by reflection and cached, and receives the mask so Kotlin applies
 * interval's default. toJson always writes both names in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

class ItineraryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Itinerary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carId", "interval")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "carId")

    private val nullableIntervalAdapter: JsonAdapter<Interval> =
        moshi.adapter(Interval::class.java, emptySet(), "interval")

    @Volatile
    private var constructorRef: Constructor<Itinerary>? = null

    override fun fromJson(reader: JsonReader): Itinerary? {
        var carId: String? = null
        var interval: Interval? = null
        // All bits start set, and bit 1 (value 2) stands for interval. Seeing interval turns -1
        // into 0xfffffffd (-3), which is the value tested after the loop.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the field's index in options: 0 for carId, 1 for interval, and -1
            // for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                {
                    carId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for carId fails here, with a different error from an
                    // absent carId.
                    if (carId == null) {
                        throw Util.unexpectedNull("carId", "carId", reader)
                    }
                }
                1 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            return Itinerary(
                carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                interval = interval
            )
        } else {
            // The field is volatile, so concurrent calls at worst repeat the reflective lookup
            // before one result is stored.
            val localConstructor = constructorRef ?:
                Itinerary::class.java.getDeclaredConstructor(
                    String::class.java,
                    Interval::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                carId ?: throw Util.missingProperty("carId", "carId", reader),
                interval,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Itinerary?) {
        // A null value is rejected. Callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value_.carId)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Itinerary").append(')')
    }
}
