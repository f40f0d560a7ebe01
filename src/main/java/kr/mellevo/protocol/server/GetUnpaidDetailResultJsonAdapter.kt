/*
 * Converts GetUnpaidDetailResult to and from JSON. fromJson collects the five fields and uses a
 * bitmask to track whether the defaulted fields carRental and paymentCard appeared; the three
 * amounts are required in every case. When both optional fields are present, it calls the primary
 * constructor. Otherwise it looks up the synthetic defaults constructor by reflection, caches it
 * in constructorRef, and passes the mask so absent fields take their declared defaults. toJson
 * writes all five names in declaration order, delegating nullable objects to their nullable
 * adapters.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetUnpaidDetailResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetUnpaidDetailResult>() {
    /**
     * Positions in this table are the indices matched by the when branches in fromJson, so this
     * order and the branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "paidAmount",
            "unpaidAmount", "carRental", "paymentCard")

    /**
     * One Int adapter serves all three amounts; its result is nullable only because JSON may hold
     * null, which fromJson rejects.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalAmount")

    private val nullableCarRentalCompactAdapter: JsonAdapter<CarRentalCompact?> =
            moshi.adapter(CarRentalCompact::class.java, emptySet(), "carRental")

    private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
            moshi.adapter(PaymentCard::class.java, emptySet(), "paymentCard")

    /**
     * Filled on the first fromJson call that needs the defaults path; concurrent first calls may
     * each look it up, and the last assignment is kept.
     */
    @Volatile
    private var constructorRef: Constructor<GetUnpaidDetailResult>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(GetUnpaidDetailResult)"

    public override fun fromJson(reader: JsonReader): GetUnpaidDetailResult {
        var totalAmount: Int? = null
        var paidAmount: Int? = null
        var unpaidAmount: Int? = null
        var carRental: CarRentalCompact? = null
        var paymentCard: PaymentCard? = null
        // Bits cleared here mark parameters with defaults that were present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount"
                        , "totalAmount", reader)
                1 -> paidAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidAmount",
                        "paidAmount", reader)
                2 -> unpaidAmount = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("unpaidAmount", "unpaidAmount", reader)
                3 -> {
                    carRental = nullableCarRentalCompactAdapter.fromJson(reader)
                    // Clears bit 3, the position of carRental as the fourth constructor parameter,
                    // even when the JSON value is null, so an explicit null overrides the default.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    paymentCard = nullablePaymentCardAdapter.fromJson(reader)
                    // Clears bit 4 for paymentCard, the fifth parameter; the three required
                    // amounts keep bits 0 to 2 set throughout.
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared. Example: if only carRental appeared, mask is
        // 0xfffffff7, this test fails, and the defaults constructor supplies paymentCard's null
        // default.
        if (mask == 0xffffffe7.toInt()) {
            // Every defaulted parameter was present, so the primary constructor is called directly
            return GetUnpaidDetailResult(
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                    reader),
                paidAmount = paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount",
                    reader),
                unpaidAmount = unpaidAmount ?: throw Util.missingProperty("unpaidAmount",
                    "unpaidAmount", reader),
                carRental = carRental,
                paymentCard = paymentCard
            )
        }
        // Otherwise the synthetic defaults constructor is invoked with the mask
        val localConstructor: Constructor<GetUnpaidDetailResult> = this.constructorRef
                ?: GetUnpaidDetailResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    CarRentalCompact::class.java, PaymentCard::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot; a missing amount still throws
        // while these arguments are evaluated, before the reflective call.
        return localConstructor.newInstance(
            totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount", reader),
            unpaidAmount ?: throw Util.missingProperty("unpaidAmount", "unpaidAmount", reader),
            carRental,
            paymentCard,
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetUnpaidDetailResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmount")
        intAdapter.toJson(writer, value_.totalAmount)
        writer.name("paidAmount")
        intAdapter.toJson(writer, value_.paidAmount)
        writer.name("unpaidAmount")
        intAdapter.toJson(writer, value_.unpaidAmount)
        writer.name("carRental")
        nullableCarRentalCompactAdapter.toJson(writer, value_.carRental)
        writer.name("paymentCard")
        nullablePaymentCardAdapter.toJson(writer, value_.paymentCard)
        writer.endObject()
    }
}
