/*
 * Reads and writes GetClubCouponsResult as a JSON object with a single "coupons" key. The list
 * itself is handled by a List<ClubCouponView> adapter obtained from Moshi. While reading, fromJson
 * records which properties appeared in a bitmask. It then builds the result with the primary
 * constructor or with a cached reflective constructor that applies defaults.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetClubCouponsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetClubCouponsResult>() {
    /**
     * selectName returns index 0 for "coupons" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coupons")

    private val nullableListOfClubCouponViewAdapter: JsonAdapter<List<ClubCouponView>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ClubCouponView::class.java), emptySet(), "coupons")

    override fun toString(): String = "GeneratedJsonAdapter(GetClubCouponsResult)"

    override fun fromJson(reader: JsonReader): GetClubCouponsResult {
        // a cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var coupons: List<ClubCouponView>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coupons = nullableListOfClubCouponViewAdapter.fromJson(reader)
                    // Clearing bit 0 marks coupons as seen, so -1 (all bits set) becomes
                    // 0xfffffffe. An explicit JSON null also counts as seen.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when coupons was present, so every value comes straight from the
        // input.
        return if (mask0 == 0xfffffffe.toInt()) {
            GetClubCouponsResult(coupons)
        } else {
            // missing properties fall back to their defaults via the synthetic constructor
            val localConstructor = this.constructorRef ?: GetClubCouponsResult::class.java
                .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 0 stays set in the mask, which tells the defaults constructor to use the
            // declared default for coupons instead of the passed null. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(coupons, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetClubCouponsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupons")
        nullableListOfClubCouponViewAdapter.toJson(writer, value_.coupons)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<GetClubCouponsResult>? = null
}
