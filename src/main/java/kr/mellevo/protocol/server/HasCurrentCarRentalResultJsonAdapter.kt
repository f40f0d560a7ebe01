/*
 * Converts HasCurrentCarRentalResult to and from JSON objects through Moshi. Reading matches each
 * key against options, decodes known values with one shared BoolValue adapter, and records in a
 * bit mask which keys appeared. The mask then picks either the plain constructor or a cached
 * reflective one that fills in defaults. Writing always emits both keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.BoolValue
import java.lang.reflect.Constructor

class HasCurrentCarRentalResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<HasCurrentCarRentalResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasCurrentCarRental",
            "smartKeyAvailable")

    private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
            moshi.adapter(BoolValue::class.java, emptySet(), "hasCurrentCarRental")

    @Suppress("DEPRECATION")
    @Volatile
    private
    /**
     * Set on the first read that misses a key; a race between threads only repeats the reflective
     * lookup.
     */
    var constructorRef: Constructor<HasCurrentCarRentalResult>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("HasCurrentCarRentalResult").append(')')
    }

    override fun fromJson(reader: JsonReader): HasCurrentCarRentalResult {
        var hasCurrentCarRental: BoolValue? = null
        var smartKeyAvailable: BoolValue? = null
        // Starts with every bit set; field 0 clears bit 0 and field 1 clears bit 1, so reading
        // both keys gives 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // hasCurrentCarRental
                    hasCurrentCarRental = nullableBoolValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // smartKeyAvailable
                    smartKeyAvailable = nullableBoolValueAdapter.fromJson(reader)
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
        // Example: JSON with only smartKeyAvailable leaves the mask at 0xfffffffe, so the else
        // branch passes that mask on and hasCurrentCarRental takes its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            HasCurrentCarRentalResult(
                hasCurrentCarRental = hasCurrentCarRental,
                smartKeyAvailable = smartKeyAvailable
            )
        } else {
            // The extra int and marker parameters form Kotlin's default-argument constructor,
            // where each set bit in the mask makes the matching parameter use its default.
            val localConstructor = this.constructorRef ?: HasCurrentCarRentalResult::class.java.getDeclaredConstructor(
                    BoolValue::class.java, BoolValue::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                hasCurrentCarRental,
                smartKeyAvailable,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HasCurrentCarRentalResult?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("hasCurrentCarRental")
        nullableBoolValueAdapter.toJson(writer, value_.hasCurrentCarRental)
        writer.name("smartKeyAvailable")
        nullableBoolValueAdapter.toJson(writer, value_.smartKeyAvailable)
        writer.endObject()
    }
}
