/*
 * Converts ServiceOpeningHours to and from JSON with Moshi, passing the ranges list and the
 * description string to adapters taken from the Moshi instance at construction. fromJson collects
 * fields into locals and tracks in a bit mask whether ranges appeared. It then builds the object
 * through the normal constructor, or, when ranges was absent, through the Kotlin defaults
 * constructor found by reflection and cached. toJson writes description and hands ranges, even
 * when null, to its adapter.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ServiceOpeningHoursJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceOpeningHours>() {

    /**
     * Order matters: selectName returns 0 for ranges and 1 for description, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ranges", "description")

    private val nullableListOfDailyTimeRangeAdapter: JsonAdapter<List<DailyTimeRange>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DailyTimeRange::class.java), emptySet(), "ranges")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    @Volatile private var constructorRef: Constructor<ServiceOpeningHours>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServiceOpeningHours)"

    override fun fromJson(reader: JsonReader): ServiceOpeningHours {
        var ranges: List<DailyTimeRange>? = null
        var description: String? = null
        // A set bit marks a parameter left to its default, and only bit 0 (ranges) is used; -1
        // starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ranges = nullableListOfDailyTimeRangeAdapter.fromJson(reader)
                    // Clearing bit 0 records that ranges was present, even when its value was JSON
                    // null, turning -1 into 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null for description fails at once, while an absent description fails
                // only after the whole object is read.
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when ranges appeared in the input; otherwise ranges must
        // fall back to its declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ServiceOpeningHours(
                ranges = ranges,
                description = description ?: throw Util.missingProperty("description", "description", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ServiceOpeningHours> = this.constructorRef ?:
                    ServiceOpeningHours::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 0 still set in mask0 tells the defaults constructor to use the default for
            // ranges; the trailing null fills the marker parameter.
            localConstructor.newInstance(ranges, description ?: throw Util.missingProperty("description",
                "description", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ServiceOpeningHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ranges")
        // How a null list appears in the output is left to this adapter and the writer.
        nullableListOfDailyTimeRangeAdapter.toJson(writer, value_.ranges)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
