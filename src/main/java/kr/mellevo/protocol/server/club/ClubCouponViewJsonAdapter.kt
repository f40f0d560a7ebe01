/*
 * Converts ClubCouponView to and from JSON. fromJson accepts either key in any order, JSON null
 * included, and records in a bit mask which keys appeared. When both appeared it calls the
 * ordinary constructor. Otherwise it looks up the Kotlin synthetic default-argument constructor by
 * reflection once, caches it, and passes the mask so that absent properties take their declared
 * defaults.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClubCouponViewJsonAdapter(moshi: Moshi) : JsonAdapter<ClubCouponView>() {
    /**
     * Volatile so a constructor cached by one thread is seen by the others; two threads racing may
     * both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ClubCouponView>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("policy", "coupon")
    private val nullableClubCouponPolicyAdapter: JsonAdapter<ClubCouponPolicy?> =
        moshi.adapter(ClubCouponPolicy::class.java, emptySet(), "policy")
    private val nullableClubCouponAdapter: JsonAdapter<ClubCoupon?> =
        moshi.adapter(ClubCoupon::class.java, emptySet(), "coupon")

    override fun toString(): String = "GeneratedJsonAdapter(ClubCouponView)"

    override fun fromJson(reader: JsonReader): ClubCouponView {
        var policy: ClubCouponPolicy? = null
        var coupon: ClubCoupon? = null
        reader.beginObject()
        // Each property read clears its bit; bits still set tell the synthetic constructor to use defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    policy = nullableClubCouponPolicyAdapter.fromJson(reader)
                    // Clears bit 0 for policy; for example, -1 becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    coupon = nullableClubCouponAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys were present. JSON holding
        // only "coupon" leaves 0xfffffffd, and bit 0 is still set for policy's default.
        if (mask == 0xfffffffc.toInt()) {
            return ClubCouponView(
                policy = policy,
                coupon = coupon
            )
        }
        // The parameter types are the two properties, the Int mask and the marker type that Kotlin
        // appends to default-argument constructors.
        val localConstructor: Constructor<ClubCouponView> = this.constructorRef ?: ClubCouponView::class.java.getDeclaredConstructor(
                ClubCouponPolicy::class.java, ClubCoupon::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            policy,
            coupon,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubCouponView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy")
        nullableClubCouponPolicyAdapter.toJson(writer, value_.policy)
        writer.name("coupon")
        nullableClubCouponAdapter.toJson(writer, value_.coupon)
        writer.endObject()
    }
}
