/*
 * Converts CouponAvailability to and from a JSON object with keys coupon, available and
 * discountAmount, using Moshi adapters fetched once per field type in the constructor. Reading
 * matches names against a prebuilt options table, collects values in nullable locals and a bit
 * mask, then picks a constructor: the primary one when coupon was present, otherwise a
 * reflectively found defaults constructor that is cached for later calls. Writing emits all three
 * keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CouponAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<CouponAvailability>() {
    /**
     * Index order here is what selectName returns and must match the when branches in fromJson: 0
     * coupon, 1 available, 2 discountAmount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coupon",
   "available", "discountAmount")

    private val nullableCouponAdapter: JsonAdapter<Coupon?> =
        moshi.adapter(Coupon::class.java, emptySet(), "coupon")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "available")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "discountAmount")

    @Volatile
    private var constructorRef: Constructor<CouponAvailability>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponAvailability)"

    override fun fromJson(reader: JsonReader): CouponAvailability {
        var coupon: Coupon? = null
        var available: Boolean? = null
        var discountAmount: Int? = null
        // Bit 0 is cleared once "coupon" is read; a set bit makes the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and still counts as present, so coupon stays null
                    // instead of taking its default.
                    coupon = nullableCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit null is rejected; a repeated key just overwrites the earlier value.
                1 -> available = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("available", "available", reader)
                2 -> discountAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountAmount", "discountAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading coupon gives -1 and 0xfffffffe = -2, which matches, so the plain
        // constructor runs; if coupon never appeared the mask stays -1 and the else path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return CouponAvailability(
                coupon = coupon,
                available = available ?: throw Util.missingProperty("available", "available",
                  reader),
                discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
                  "discountAmount", reader)
            )
        } else {
            // Kotlin's defaults constructor takes the three values, then the int mask and a
            // marker; bit 0 set tells it to ignore the passed null coupon and use the declared
            // default.
            val localConstructor: Constructor<CouponAvailability> = this.constructorRef
                ?: CouponAvailability::class.java.getDeclaredConstructor(Coupon::class.java,
                  Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { this.constructorRef = it }
            return localConstructor.newInstance(
                coupon,
                available ?: throw Util.missingProperty("available", "available", reader),
                discountAmount ?: throw Util.missingProperty("discountAmount",
                  "discountAmount", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CouponAvailability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon")
        nullableCouponAdapter.toJson(writer, value_.coupon)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("discountAmount")
        intAdapter.toJson(writer, value_.discountAmount)
        writer.endObject()
    }
}
