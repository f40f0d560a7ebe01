/*
 * Converts GetHandleRewardParams to and from a JSON object with the keys "interval" and "handle",
 * handing each value to a nested Moshi adapter. While reading, a bit mask records which keys
 * appeared and unknown keys are skipped. The result is then built with the plain constructor, or
 * with the Kotlin defaults constructor found by reflection and cached after the first lookup.
 * Writing always emits both keys.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

class GetHandleRewardParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetHandleRewardParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interval", "handle")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java,
        emptySet(), "interval")

    private val nullableHandleAdapter: JsonAdapter<Itinerary.Handle?> =
        moshi.adapter(Itinerary.Handle::class.java, emptySet(), "handle")

    @Volatile
    private var constructorRef: Constructor<GetHandleRewardParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetHandleRewardParams)"

    override fun fromJson(reader: JsonReader): GetHandleRewardParams {
        var interval: Interval? = null
        var handle: Itinerary.Handle? = null

        // Bit 0 stands for interval and bit 1 for handle; a set bit means the key was absent and
        // its default applies, so -1 starts with every parameter marked absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    handle = nullableHandleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffc only when both bits are cleared, meaning both keys were seen; JSON
        // with only "handle" leaves 0xfffffffe and takes the reflective path. A repeated key just
        // overwrites the earlier value.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GetHandleRewardParams(
                interval = interval,
                handle = handle
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GetHandleRewardParams> =
                this.constructorRef ?:
                GetHandleRewardParams::class.java.getDeclaredConstructor(Interval::class.java,
                Itinerary.Handle::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters take their defaults, and
            // the trailing null fills its marker parameter; the constructor is resolved once and
            // kept in the volatile field for later calls.
            return localConstructor.newInstance(interval, handle,
                    mask0, null)
        }
    }

    /**
     * Writes both keys in a fixed order even when a field is null; what a null field becomes is
     * left to the nested adapter and writer.
     */
    override fun toJson(writer: JsonWriter, value_: GetHandleRewardParams?) {
        value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("handle")
        nullableHandleAdapter.toJson(writer, value_.handle)
        writer.endObject()
    }
}
