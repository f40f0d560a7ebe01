/*
 * Converts GetCarRentalsParams to and from a JSON object with Moshi. Reading tracks in a bitmask
 * which defaulted properties appeared, then builds the object through the plain constructor or,
 * when a default is needed, through a cached reflective default-argument constructor. Writing
 * emits both names in declaration order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

class GetCarRentalsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarRentalsParams>() {
    /**
     * Option indexes drive fromJson: 0 is carId, 1 is interval, and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carId", "interval")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carId")
    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java,
        emptySet(), "interval")

    @Volatile
    private var constructorRef: Constructor<GetCarRentalsParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetCarRentalsParams)"

    override fun fromJson(reader: JsonReader): GetCarRentalsParams {
        var carId: String? = null
        var interval: Interval? = null
        // Every bit starts set, meaning use the default; reading interval clears bit 1, giving
        // 0xfffffffd, which is -3.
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
                    // An explicit JSON null for carId fails here, while an absent carId fails only
                    // after the whole object has been read.
                    carId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carId",
                        "carId", reader)
                }
                1 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when interval was present, so no default is needed and the plain constructor
        // is called.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetCarRentalsParams(
                carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                interval = interval
            )
        }
        // Interval was absent: the cached default-argument constructor receives the mask, whose
        // set bit 1 makes interval take its default, plus a null marker.
        val localConstructor: Constructor<GetCarRentalsParams> = this.constructorRef
            ?: GetCarRentalsParams::class.java.getDeclaredConstructor(String::class.java, Interval::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        val localResult = localConstructor.newInstance(carId ?: throw Util.missingProperty("carId",
            "carId", reader), interval, mask0, null)
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: GetCarRentalsParams?) {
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
}
