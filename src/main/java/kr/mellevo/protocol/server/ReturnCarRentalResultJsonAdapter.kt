/*
 * Converts ReturnCarRentalResult to and from JSON objects with Moshi, delegating each member to a
 * nested adapter built once from the supplied Moshi instance. fromJson matches names against a
 * fixed option table and records in a bitmask which optional members appeared. It then calls the
 * primary constructor, or, if some were absent, a default-arguments constructor found by
 * reflection. toJson writes all six members in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.RentalPrice
import java.lang.reflect.Constructor

class ReturnCarRentalResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnCarRentalResult>() {
    /**
     * selectName returns a name's index in this list, or -1 for any other name, so this order must
     * match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drivingDistance", "additionalPrices", "credit",
            "coupon", "carRental", "contents")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "drivingDistance")

    private val nullableListOfRentalPriceAdapter: JsonAdapter<List<RentalPrice>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RentalPrice::class.java),
            emptySet(), "additionalPrices")

    private val nullableReturnRewardCreditAdapter: JsonAdapter<ReturnRewardCredit?> =
            moshi.adapter(ReturnRewardCredit::class.java, emptySet(), "credit")

    private val nullableReturnRewardCouponAdapter: JsonAdapter<ReturnRewardCoupon?> =
            moshi.adapter(ReturnRewardCoupon::class.java, emptySet(), "coupon")

    private val nullableCarRentalCompactAdapter: JsonAdapter<CarRentalCompact?> =
            moshi.adapter(CarRentalCompact::class.java, emptySet(), "carRental")

    private val nullableListOfReturnCarRentalContentAdapter: JsonAdapter<List<ReturnCarRentalContent>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            ReturnCarRentalContent::class.java), emptySet(), "contents")

    @Volatile
    private var constructorRef: Constructor<ReturnCarRentalResult>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter").append('(').append("ReturnCarRentalResult").append(')') }

    override fun fromJson(reader: JsonReader): ReturnCarRentalResult {
        var drivingDistance: Int? = null
        // Starts with every bit set; reading additionalPrices, credit, coupon, carRental and
        // contents clears bits 1 to 5, and any bit still set tells the default-arguments
        // constructor to use that parameter's default.
        var mask0 = -1
        var additionalPrices: List<RentalPrice>? = null
        var credit: ReturnRewardCredit? = null
        var coupon: ReturnRewardCoupon? = null
        var carRental: CarRentalCompact? = null
        var contents: List<ReturnCarRentalContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, while an absent key is reported only after
                // the object ends; a repeated key keeps its last value.
                0 -> drivingDistance = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "drivingDistance", "drivingDistance", reader)
                1 -> {
                    // An explicit null still clears the bit, so null is passed instead of the
                    // constructor default.
                    additionalPrices = nullableListOfRentalPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    credit = nullableReturnRewardCreditAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    coupon = nullableReturnRewardCouponAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    carRental = nullableCarRentalCompactAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    contents = nullableListOfReturnCarRentalContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, meaning all five optional members appeared.
        if (mask0 == 0xffffffc1.toInt()) {
            return ReturnCarRentalResult(
                    drivingDistance = drivingDistance ?: throw missingProperty("drivingDistance",
                            "drivingDistance", reader),
                    additionalPrices = additionalPrices,
                    credit = credit,
                    coupon = coupon,
                    carRental = carRental,
                    contents = contents
            )
        } else {
            // Example: a body with only drivingDistance and credit leaves mask0 at 0xfffffffb, so
            // bits 1, 3, 4 and 5 select defaults for additionalPrices, coupon, carRental and
            // contents.
            val localConstructorRef = constructorRef
            // Matches Kotlin's synthetic constructor: the six parameter types, then an int mask
            // and a DefaultConstructorMarker.
            val constructorRef: Constructor<ReturnCarRentalResult> =
                    localConstructorRef ?: ReturnCarRentalResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    List::class.java, ReturnRewardCredit::class.java, ReturnRewardCoupon::class.java,
                    CarRentalCompact::class.java, List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructorRef.newInstance(
                    drivingDistance ?: throw missingProperty("drivingDistance", "drivingDistance",
                            reader),
                    additionalPrices,
                    credit,
                    coupon,
                    carRental,
                    contents,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnCarRentalResult?) {
        if (value_ == null) {
            // Nullable values need the adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even for null members; whether those pairs appear depends on the
        // writer's serializeNulls setting.
        writer.name("drivingDistance")
        intAdapter.toJson(writer, value_.drivingDistance)
        writer.name("additionalPrices")
        nullableListOfRentalPriceAdapter.toJson(writer, value_.additionalPrices)
        writer.name("credit")
        nullableReturnRewardCreditAdapter.toJson(writer, value_.credit)
        writer.name("coupon")
        nullableReturnRewardCouponAdapter.toJson(writer, value_.coupon)
        writer.name("carRental")
        nullableCarRentalCompactAdapter.toJson(writer, value_.carRental)
        writer.name("contents")
        nullableListOfReturnCarRentalContentAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
