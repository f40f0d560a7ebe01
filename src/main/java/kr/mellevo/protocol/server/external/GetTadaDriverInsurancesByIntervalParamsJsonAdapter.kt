/*
 * Converts GetTadaDriverInsurancesByIntervalParams to and from a JSON object with the keys
 * driverId and interval, and hands each value to a nested Moshi adapter. Reading accepts the keys
 * in any order and records in a bit mask which ones appeared. It then builds the object through
 * either the plain constructor or a cached defaults constructor.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNUSED_PARAMETER"
)
public class GetTadaDriverInsurancesByIntervalParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetTadaDriverInsurancesByIntervalParams>() {
    /**
     * The index order sets what selectName returns: 0 is driverId, 1 is interval and -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverId", "interval")

    private val nullableDriverIdAdapter: JsonAdapter<DriverId?> = moshi.adapter(DriverId::class.java,
            emptySet(), "driverId")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java,
            emptySet(), "interval")

    /**
     * Found by reflection on first use and then cached. If two threads race, the lookup just runs
     * twice.
     */
    @Volatile
    private var constructorRef:
            Constructor<GetTadaDriverInsurancesByIntervalParams>? = null

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("GetTadaDriverInsurancesByIntervalParams")
            append(')') }

    override fun fromJson(reader: JsonReader): GetTadaDriverInsurancesByIntervalParams {
        var driverId: DriverId? = null
        var interval: Interval? = null
        // Starts with every bit set. Bit 0 is cleared when driverId is read and bit 1 when
        // interval is read, so a bit that stays set marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverId = nullableDriverIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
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
        // When both low bits are cleared, both keys were seen. For example, input holding only
        // interval leaves 0xfffffffd, which fails this test.
        if (mask0 == 0xfffffffc.toInt()) {
            return GetTadaDriverInsurancesByIntervalParams(
                driverId = driverId,
                interval = interval
            )
        } else {
            // The mask goes to the defaults constructor, which applies the declared default (null)
            // for each parameter whose bit is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetTadaDriverInsurancesByIntervalParams> =
                this.constructorRef ?:
                    GetTadaDriverInsurancesByIntervalParams::class.java.getDeclaredConstructor(
                    DriverId::class.java, Interval::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                driverId,
                interval,
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written, even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value_: GetTadaDriverInsurancesByIntervalParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverId")
        nullableDriverIdAdapter.toJson(writer, value_.driverId)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }
}
