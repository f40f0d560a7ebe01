/*
 * Converts Timeline objects to and from JSON objects keyed interval and unavailableIntervals,
 * handing each value to a Moshi adapter for its type. Writing emits both keys in a fixed order.
 * Reading records which keys appeared in a bit mask. If both keys are present, it builds the
 * result with the plain constructor; otherwise it uses a cached reflected constructor that also
 * takes the mask.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

class TimelineJsonAdapter(moshi: Moshi) : JsonAdapter<Timeline>() {
    /**
     * The index order matters: selectName returns 0 for interval and 1 for unavailableIntervals,
     * and the branches and mask bits in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interval", "unavailableIntervals")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(
        Interval::class.java,
        emptySet(),
        "interval"
    )

    private val nullableListOfIntervalAdapter: JsonAdapter<List<Interval>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Interval::class.java),
        emptySet(),
        "unavailableIntervals"
    )

    /**
     * Caches the reflected mask-taking constructor after its first lookup. It is volatile so a
     * reference stored by one thread is seen by others; a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Timeline>? = null

    override fun toJson(writer: JsonWriter, value: Timeline?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value.interval)
        writer.name("unavailableIntervals")
        nullableListOfIntervalAdapter.toJson(writer, value.unavailableIntervals)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Timeline {
        var interval: Interval? = null
        var unavailableIntervals: List<Interval>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // Clears bit 0 here and bit 1 in the next branch, so with both keys seen, -1
                    // becomes 0xfffffffc, the value tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    unavailableIntervals = nullableListOfIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unrecognised fields are passed over instead of failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON holding only interval leaves the mask at 0xfffffffe, so this test fails
        // and the reflected constructor below is used instead.
        if (mask0 == 0xfffffffc.toInt()) {
            return Timeline(
                interval = interval,
                unavailableIntervals = unavailableIntervals
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<Timeline> = constructorRef
            ?: Timeline::class.java.getDeclaredConstructor(
                Interval::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask is passed on unchanged, so each bit still set marks a parameter to be filled
        // with its default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(interval, unavailableIntervals, mask0, null)
    }

    override fun toString(): String = "GeneratedJsonAdapter(Timeline)"
}
