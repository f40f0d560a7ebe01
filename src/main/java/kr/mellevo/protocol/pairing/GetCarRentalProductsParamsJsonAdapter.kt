/*
 * Converts GetCarRentalProductsParams to and from JSON objects with Moshi, handing each of the
 * five fields to an adapter taken from the Moshi instance at construction. Reading fills local
 * variables key by key while a bitmask records which defaulted fields appeared. The mask then
 * picks either the plain constructor or a cached reflective call to Kotlin's synthetic defaults
 * constructor. Writing emits all five names in declaration order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetCarRentalProductsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarRentalProductsParams>() {
    /**
     * The order of these names fixes the indices selectName returns, so the when branches in
     * fromJson must stay in step with it.
     */
    private val options_location_radius_interval_limit_nextToken: JsonReader.Options =
        JsonReader.Options.of("location", "radius", "interval", "limit", "nextToken")
    private val nullableLocationAdapter_location: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")
    private val intAdapter_radius: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "radius")
    private val nullableIntervalAdapter_interval: JsonAdapter<Interval?> =
        moshi.adapter(Interval::class.java, emptySet(), "interval")
    private val nullableInt32ValueAdapter_limit: JsonAdapter<Int32Value?> =
        moshi.adapter(Int32Value::class.java, emptySet(), "limit")
    private val nullableStringValueAdapter_nextToken: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

    /**
     * Caches the reflectively found defaults constructor; Volatile lets other threads see it, and
     * two threads racing here just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarRentalProductsParams>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "GetCarRentalProductsParams" + ")")
    }

    override fun fromJson(reader: JsonReader): GetCarRentalProductsParams {
        var location: Location? = null
        var interval: Interval? = null
        var limit: Int32Value? = null
        var nextToken: StringValue? = null
        var radius: Int? = null
        // Bit i stands for constructor parameter i, and a set bit asks Kotlin's defaults
        // constructor to use that parameter's default; starting from -1 marks every parameter as
        // defaulted until its key is read.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options_location_radius_interval_limit_nextToken)) {
                0 -> {
                    location = nullableLocationAdapter_location.fromJson(reader)
                    // Clears bit 0 (the value is 0xFFFFFFFE) even when the JSON value is null, so
                    // an explicit null counts as supplied.
                    mask0 = mask0 and 4_294_967_294L.toInt()
                }
                1 -> {
                    // Radius has no default, so it touches no mask bit; a JSON null throws here,
                    // while an absent key is caught after the loop.
                    radius = intAdapter_radius.fromJson(reader)
                        ?: throw Util.unexpectedNull("radius", "radius", reader)
                }
                2 -> {
                    interval = nullableIntervalAdapter_interval.fromJson(reader)
                    mask0 = mask0 and 4_294_967_291L.toInt()
                }
                3 -> {
                    limit = nullableInt32ValueAdapter_limit.fromJson(reader)
                    mask0 = mask0 and 4_294_967_287L.toInt()
                }
                4 -> {
                    nextToken = nullableStringValueAdapter_nextToken.fromJson(reader)
                    mask0 = mask0 and 4_294_967_279L.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe2 has bits 0, 2, 3 and 4 clear, so it matches only once location, interval,
        // limit and nextToken were all read; e.g. if only limit is missing, bit 3 stays set, the
        // mask is 0xffffffea and the reflective path runs.
        if (mask0 == 0xffffffe2.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return GetCarRentalProductsParams(
                location = location,
                radius = radius ?: throw Util.missingProperty("radius", "radius", reader),
                interval = interval,
                limit = limit,
                nextToken = nextToken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetCarRentalProductsParams> =
                this.constructorRef ?: GetCarRentalProductsParams::class.java.getDeclaredConstructor(
                        Location::class.java, Int::class.javaPrimitiveType, Interval::class.java,
                        Int32Value::class.java, StringValue::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask and a null marker fill the two trailing parameters of the synthetic
            // constructor; radius is passed boxed and reflection unboxes it into the primitive
            // parameter.
            return localConstructor.newInstance(
                location,
                radius ?: throw Util.missingProperty("radius", "radius", reader),
                interval,
                limit,
                nextToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalProductsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even for null fields; whether a null field shows up in the output is
        // left to the writer and the field adapters.
        writer.name("location")
        nullableLocationAdapter_location.toJson(writer, value_.location)
        writer.name("radius")
        intAdapter_radius.toJson(writer, value_.radius)
        writer.name("interval")
        nullableIntervalAdapter_interval.toJson(writer, value_.interval)
        writer.name("limit")
        nullableInt32ValueAdapter_limit.toJson(writer, value_.limit)
        writer.name("nextToken")
        nullableStringValueAdapter_nextToken.toJson(writer, value_.nextToken)
        writer.endObject()
    }
}
