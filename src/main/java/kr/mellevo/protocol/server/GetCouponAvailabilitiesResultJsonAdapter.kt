/*
 * Converts GetCouponAvailabilitiesResult to and from JSON with Moshi. fromJson reads only the
 * "couponAvailabilities" key, skips every other name, and uses a bit mask to record whether that
 * key appeared. If the key appeared, it calls the primary constructor. If not, it calls the Kotlin
 * default-argument constructor through reflection, which is looked up once and cached in
 * constructorRef. toJson always writes the key and hands the list, which may be null, to the list
 * adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class GetCouponAvailabilitiesResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCouponAvailabilitiesResult>() {
    /**
     * selectName returns 0 for this name and -1 for any name not in the options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponAvailabilities")

    private val nullableListOfCouponAvailabilityAdapter: JsonAdapter<List<CouponAvailability>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CouponAvailability::class.java),
            emptySet(),
            "couponAvailabilities",
        )

    @Suppress("DefaultLocale")
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetCouponAvailabilitiesResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GetCouponAvailabilitiesResult {
        var couponAvailabilities: List<CouponAvailability>? = null

        // Starts with all bits set, where a set bit means "use the default". Bit 0 belongs to
        // couponAvailabilities.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    couponAvailabilities = nullableListOfCouponAvailabilityAdapter.fromJson(reader)
                    // Clears bit 0, so the mask goes from -1 to -2 (0xfffffffe). This happens even
                    // when the JSON value was null.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only if the key was read, so every property has an explicit value and
        // no default is needed.
        if (mask == 0xfffffffe.toInt()) {
            return GetCouponAvailabilitiesResult(
                couponAvailabilities = couponAvailabilities,
            )
        } else {
            // Properties missing from the JSON fall back to their defaults via the synthetic constructor.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature matches the synthetic constructor: the property, an int mask, and
                // a marker type.
                localConstructor = GetCouponAvailabilitiesResult::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                // The field is volatile, so another thread sees the stored reference. Two threads
                // may both do the lookup, and each then stores an equivalent constructor.
                constructorRef = localConstructor
            }
            // The mask still has bit 0 set, so the constructor uses the default of null. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                couponAvailabilities,
                mask,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<GetCouponAvailabilitiesResult>? = null
    override fun toJson(writer: JsonWriter, value_: GetCouponAvailabilitiesResult?): Unit = with(writer) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        run {
            writer.name("couponAvailabilities")
            nullableListOfCouponAvailabilityAdapter.toJson(writer, value_.couponAvailabilities)
        }
        endObject()
    }
}
