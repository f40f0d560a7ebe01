/*
 * Converts Itinerary objects to and from JSON with Moshi. fromJson matches each field name against
 * the options table and passes the value to the adapter for its type. It also records in a bit
 * mask which optional fields appeared. The mask then picks either the primary constructor or
 * Kotlin's defaults constructor, which is found by reflection and cached. toJson writes all five
 * fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation

class ItineraryJsonAdapter(moshi: Moshi) : JsonAdapter<Itinerary>() {
    /**
     * The order of names here sets the indexes that selectName returns, so it must match branches
     * 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classId", "interval",
            "startPoint", "endPoint", "rentalOption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "classId")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
            moshi.adapter<Interval?>(Interval::class.java, emptySet(), "interval")

    private val nullableRentalLocationAdapter: JsonAdapter<RentalLocation?> =
            moshi.adapter<RentalLocation?>(RentalLocation::class.java, emptySet(), "startPoint")

    private val carRentalOptionAdapter: JsonAdapter<CarRentalOption> =
            moshi.adapter<CarRentalOption>(CarRentalOption::class.java, emptySet(), "rentalOption")

    @Volatile
    private var constructorRef: Constructor<Itinerary>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Itinerary)"

    override fun fromJson(reader: JsonReader): Itinerary {
        var classId: String? = null
        var interval: Interval? = null
        var startPoint: RentalLocation? = null
        var endPoint: RentalLocation? = null
        var rentalOption: CarRentalOption? = null
        // All bits start set. Bits 1, 2 and 3 are cleared when interval, startPoint or endPoint
        // appears, even as a JSON null, so a bit that is still set means that field was absent.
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
                    // An explicit null for a required field throws here, while a missing field is
                    // caught after the loop by missingProperty.
                    classId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("classId", "classId", reader)
                }
                1 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    startPoint = nullableRentalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    endPoint = nullableRentalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    rentalOption = carRentalOptionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rentalOption", "rentalOption", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is all ones with bits 1 to 3 cleared, so it matches only when every optional
        // field appeared and no defaults are needed.
        if (mask0 == 0xfffffff1.toInt()) {
            return Itinerary(
                    classId = classId ?: throw Util.missingProperty("classId", "classId", reader),
                    interval = interval,
                    startPoint = startPoint,
                    endPoint = endPoint,
                    rentalOption = rentalOption ?: throw Util.missingProperty("rentalOption", "rentalOption", reader)
            )
        } else {
            // Some optional properties were absent; use the synthetic defaults constructor.
            val localConstructor = constructorRef ?:
                    Itinerary::class.java.getDeclaredConstructor(
                            String::class.java,
                            Interval::class.java,
                            RentalLocation::class.java,
                            RentalLocation::class.java,
                            CarRentalOption::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // The mask tells the defaults constructor which parameters to fill with defaults. For
            // example, with only interval present, mask0 is 0xfffffffd, so bits 2 and 3 stay set
            // and startPoint and endPoint get their null defaults. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    classId ?: throw Util.missingProperty("classId", "classId", reader),
                    interval,
                    startPoint,
                    endPoint,
                    rentalOption ?: throw Util.missingProperty("rentalOption", "rentalOption", reader),
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Itinerary?): Unit = value_.let {
        // A null input is rejected rather than written as JSON null, and wrapping the adapter with
        // nullSafe allows it.
        if (it == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property name is written, the optional ones included, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("classId")
        stringAdapter.toJson(writer, it.classId)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, it.interval)
        writer.name("startPoint")
        nullableRentalLocationAdapter.toJson(writer, it.startPoint)
        writer.name("endPoint")
        nullableRentalLocationAdapter.toJson(writer, it.endPoint)
        writer.name("rentalOption")
        carRentalOptionAdapter.toJson(writer, it.rentalOption)
        writer.endObject()
    }
}
