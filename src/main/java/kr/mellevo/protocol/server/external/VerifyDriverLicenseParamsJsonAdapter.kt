/*
 * Converts VerifyDriverLicenseParams to and from a JSON object with Moshi, handing each property
 * to an adapter taken from the given Moshi instance. fromJson records in a bit mask which keys
 * appeared, then picks the plain constructor or a reflective constructor that fills in defaults;
 * toJson writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

class VerifyDriverLicenseParamsJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyDriverLicenseParams>() {
    /**
     * Holds the defaults constructor after its first reflective lookup so later decodes reuse it;
     * volatile makes the stored value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyDriverLicenseParams>? = null

    /**
     * selectName returns 0 for driverId and 1 for interval, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverId", "interval")

    private val nullableDriverIdAdapter: JsonAdapter<DriverId?> = moshi.adapter(DriverId::class.java, emptySet(), "driverId")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(), "interval")

    override fun toString(): String = "GeneratedJsonAdapter(VerifyDriverLicenseParams)"

    override fun fromJson(reader: JsonReader): VerifyDriverLicenseParams {
        var driverId: DriverId? = null
        var interval: Interval? = null
        // All bits start set, and reading a key clears its bit (bit 0 driverId, bit 1 interval),
        // so a bit still set means "use the declared default"; an explicit JSON null also clears
        // it.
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
        // Both keys present leaves 0xfffffffc. With only driverId the mask is 0xfffffffe, so bit 1
        // stays set and the else branch lets the constructor supply interval's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            VerifyDriverLicenseParams(
                driverId = driverId,
                interval = interval
            )
        } else {
            // The trailing Int mask and marker parameters select the Kotlin defaults constructor.
            val localConstructor: Constructor<VerifyDriverLicenseParams> = this.constructorRef ?:
                VerifyDriverLicenseParams::class.java.getDeclaredConstructor(DriverId::class.java,
                       Interval::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                driverId,
                interval,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerifyDriverLicenseParams?) {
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
