/*
 * Converts GetCarRentalProductAvailableEndRangesParams to and from a JSON object with the keys
 * carId, startAt, endRange and reservationId. fromJson gathers the values and records in a bitmask
 * which optional keys were present. If both optional keys were present, it calls the constructor
 * directly. Otherwise it calls a cached, reflectively found default-argument constructor, so
 * absent keys get the class's defaults. toJson always writes the four names in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue

class GetCarRentalProductAvailableEndRangesParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetCarRentalProductAvailableEndRangesParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carId", "startAt", "endRange",
            "reservationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "startAt")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> =
            moshi.adapter(Interval::class.java, emptySet(), "endRange")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "reservationId")

    /**
     * Caches the reflective constructor across calls. Two threads racing on first use may each
     * look it up, and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetCarRentalProductAvailableEndRangesParams>? = null

    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("GetCarRentalProductAvailableEndRangesParams")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetCarRentalProductAvailableEndRangesParams {
        var carId: String? = null
        var startAt: Long? = null
        var endRange: Interval? = null
        var reservationId: StringValue? = null
        // Every bit starts set, and a set bit means "use the default" for the parameter at that
        // position. Bit 2 is endRange and bit 3 is reservationId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped together with its value, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for carId throws here, while a missing carId throws later
                // as a missing property.
                0 -> carId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("carId", "carId", reader)
                1 -> startAt = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startAt", "startAt", reader)
                2 -> {
                    endRange = nullableIntervalAdapter.fromJson(reader)
                    // Clears bit 2 even when the value read is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    reservationId = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF3 is -1 with bits 2 and 3 cleared, meaning both optional keys were seen. For
        // example, JSON with only carId and startAt leaves the mask at -1 and takes the reflective
        // path.
        return if (mask0 == 0xFFFFFFF3.toInt()) {
            GetCarRentalProductAvailableEndRangesParams(
                carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
                startAt = startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
                endRange = endRange,
                reservationId = reservationId,
            )
        } else {
            // Matches the default-argument constructor's signature: the four properties, then the
            // int mask, then the marker type.
            val localConstructor = constructorRef ?:
                    GetCarRentalProductAvailableEndRangesParams::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Interval::class.java,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            localConstructor.newInstance(
                carId ?: throw Util.missingProperty("carId", "carId", reader),
                startAt ?: throw Util.missingProperty("startAt", "startAt", reader),
                endRange,
                reservationId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetCarRentalProductAvailableEndRangesParams?) {
        if (value == null) {
            // Only non-null values are accepted, so callers with nullable values need a nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value.carId)
        writer.name("startAt")
        longAdapter.toJson(writer, value.startAt)
        writer.name("endRange")
        // The name is always written, and the nested adapter decides how a null endRange is
        // emitted.
        nullableIntervalAdapter.toJson(writer, value.endRange)
        writer.name("reservationId")
        nullableStringValueAdapter.toJson(writer, value.reservationId)
        writer.endObject()
    }
}
