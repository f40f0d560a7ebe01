/*
 * Converts GetOnewayReturnZonesParams to and from JSON with Moshi, handing each field to an
 * adapter that is looked up once at construction. fromJson walks the object's keys and records in
 * a bit mask which defaulted parameters appeared. It then calls either the primary constructor or
 * the Kotlin synthetic default-arguments constructor, which is found by reflection and cached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

internal class GetOnewayReturnZonesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetOnewayReturnZonesParams>() {
    /**
     * The position of each name here is the value selectName returns, so the when branches 0 and 1
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("startZoneId",
                "interval")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "startZoneId")

    private val nullableIntervalAdapter: JsonAdapter<Interval> = moshi.adapter(Interval::class.java,
        emptySet(), "interval")

    /**
     * Filled by the first fromJson call that needs defaults. Volatile lets other threads see the
     * stored reference, and a race at worst looks the constructor up twice.
     */
    @Volatile
    private var constructorRef: Constructor<GetOnewayReturnZonesParams>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetOnewayReturnZonesParams").append(')')
    }

    override fun fromJson(reader: JsonReader): GetOnewayReturnZonesParams {
        var startZoneId: String? = null
        var interval: Interval? = null
        // Each bit that stays set marks a parameter whose default must be applied, and -1 starts
        // with all bits set. Bit 1 belongs to interval, while bit 0 is never cleared because
        // startZoneId has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for startZoneId is rejected here, while a missing key is
                    // rejected only after the loop.
                    startZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startZoneId",
                            "startZoneId", reader)
                }
                1 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // Clears bit 1 even when the value is JSON null, so an explicit null is passed
                    // through as given. Example: -1 and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when interval was present, so every argument is known and the ordinary
        // constructor can be used.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetOnewayReturnZonesParams(
                    startZoneId = startZoneId ?: throw Util.missingProperty("startZoneId", "startZoneId", reader),
                    interval = interval
            )
        } else {
            // The synthetic constructor takes the mask as an extra Int and applies the default for
            // each set bit; the trailing marker argument is passed as null.
            val localConstructor: Constructor<GetOnewayReturnZonesParams> = this.constructorRef ?:
                    GetOnewayReturnZonesParams::class.java.getDeclaredConstructor(String::class.java,
                    Interval::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                startZoneId ?: throw Util.missingProperty("startZoneId", "startZoneId", reader),
                interval,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOnewayReturnZonesParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startZoneId")
        stringAdapter.toJson(writer, value_.startZoneId)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }
}
