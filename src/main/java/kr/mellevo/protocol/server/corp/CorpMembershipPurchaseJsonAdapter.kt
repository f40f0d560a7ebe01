/*
 * Converts between JSON objects and CorpMembershipPurchase values for Moshi, using one child
 * adapter per property type. Reading collects the nine properties into local variables and records
 * which of the three defaulted properties (range, cardId, product) actually appeared. If all three
 * appeared, it calls the primary constructor directly. Otherwise it uses a reflected constructor
 * that takes a trailing bit mask, so the class can fill in its own defaults for the missing ones.
 * Writing always emits all nine names in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.LocalDateRange
import kr.mellevo.protocol.StringValue

class CorpMembershipPurchaseJsonAdapter(moshi: Moshi): JsonAdapter<CorpMembershipPurchase>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the branches 0 to 8 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "range", "lastPaidAt", "paymentDay",
            "discountRate", "state", "paidState", "cardId", "product")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLocalDateRangeAdapter: JsonAdapter<LocalDateRange?> =
        moshi.adapter(LocalDateRange::class.java, emptySet(), "range")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "lastPaidAt")

    /**
     * The same Int adapter serves both paymentDay and discountRate.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "paymentDay")

    private val stateAdapter: JsonAdapter<CorpMembershipPurchase.State> =
        moshi.adapter(CorpMembershipPurchase.State::class.java, emptySet(), "state")

    private val paidStateAdapter: JsonAdapter<CorpMembershipPurchase.PaidState> =
        moshi.adapter(CorpMembershipPurchase.PaidState::class.java, emptySet(), "paidState")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "cardId")

    private val nullableCorpMembershipProductAdapter: JsonAdapter<CorpMembershipProduct?> =
        moshi.adapter(CorpMembershipProduct::class.java, emptySet(), "product")

    @Volatile
    private var constructorRef: Constructor<CorpMembershipPurchase>? = null

    /**
     * A capacity of 44 fits the result exactly: 21 characters for the prefix, 22 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CorpMembershipPurchase").append(')')
    }

    /**
     * It reads keys until the object ends, then validates the required properties and builds the
     * result. A duplicate key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): CorpMembershipPurchase? = reader.run {
        var id: String? = null
        var range: LocalDateRange? = null
        var lastPaidAt: Long? = null
        var paymentDay: Int? = null
        var discountRate: Int? = null
        var state: CorpMembershipPurchase.State? = null
        var paidState: CorpMembershipPurchase.PaidState? = null
        var cardId: StringValue? = null
        var product: CorpMembershipProduct? = null
        // A cleared bit marks a property with a default value that was read from the JSON.
        var mask0 = -1

        beginObject()
        while (hasNext()) {
            // selectName returns -1 for any key not in options.
            when (selectName(options)) {
                0 -> {
                    // A JSON null for a required property fails here with unexpectedNull. A key
                    // that is absent fails later with missingProperty.
                    id = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("id", "id", this)
                }
                1 -> {
                    range = nullableLocalDateRangeAdapter.fromJson(this)
                    // Clearing bit 1, which is range's parameter position, marks range as supplied
                    // even when its JSON value is null; cardId and product use bits 7 and 8 the
                    // same way.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastPaidAt = longAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("lastPaidAt", "lastPaidAt", this)
                }
                3 -> {
                    paymentDay = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("paymentDay", "paymentDay", this)
                }
                4 -> {
                    discountRate = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("discountRate", "discountRate", this)
                }
                5 -> {
                    state = stateAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("state", "state", this)
                }
                6 -> {
                    paidState = paidStateAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("paidState", "paidState", this)
                }
                7 -> {
                    cardId = nullableStringValueAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    product = nullableCorpMembershipProductAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped, together with their values, so extra fields in the
                    // input never cause an error.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // The value 0xfffffe7d is -1 with bits 1, 7 and 8 cleared, so it matches only when all
        // three defaulted keys were read. For example, if only "product" is missing, mask0 is
        // 0xffffff7d and the code falls through to the reflected constructor.
        if (mask0 == 0xfffffe7d.toInt()) {
            // Every defaulted property was present, so the ordinary constructor is called and no
            // reflection is needed.
            return@run CorpMembershipPurchase(
                id = id ?: throw Util.missingProperty("id", "id", this),
                range = range,
                lastPaidAt = lastPaidAt ?: throw Util.missingProperty("lastPaidAt", "lastPaidAt",
                        this),
                paymentDay = paymentDay ?: throw Util.missingProperty("paymentDay", "paymentDay",
                        this),
                discountRate = discountRate ?: throw Util.missingProperty("discountRate",
                        "discountRate", this),
                state = state ?: throw Util.missingProperty("state", "state", this),
                paidState = paidState ?: throw Util.missingProperty("paidState", "paidState", this),
                cardId = cardId,
                product = product
            )
        }
        // Some defaulted properties are absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<CorpMembershipPurchase> = constructorRef
            ?: CorpMembershipPurchase::class.java.getDeclaredConstructor(
                String::class.java,
                LocalDateRange::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                CorpMembershipPurchase.State::class.java,
                CorpMembershipPurchase.PaidState::class.java,
                StringValue::class.java,
                CorpMembershipProduct::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Each set bit in mask0 tells the constructor to use that parameter's default instead of
        // the passed null. The final null fills the DefaultConstructorMarker slot. Required
        // properties still throw missingProperty if they are absent.
        return@run localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", this),
            range,
            lastPaidAt ?: throw Util.missingProperty("lastPaidAt", "lastPaidAt", this),
            paymentDay ?: throw Util.missingProperty("paymentDay", "paymentDay", this),
            discountRate ?: throw Util.missingProperty("discountRate", "discountRate", this),
            state ?: throw Util.missingProperty("state", "state", this),
            paidState ?: throw Util.missingProperty("paidState", "paidState", this),
            cardId,
            product,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CorpMembershipPurchase?): Unit = writer.run {
        if (value_ == null) {
            // A null top-level value is rejected here; callers that need to write null must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("id")
        stringAdapter.toJson(this, value_.id)
        name("range")
        nullableLocalDateRangeAdapter.toJson(this, value_.range)
        name("lastPaidAt")
        longAdapter.toJson(this, value_.lastPaidAt)
        name("paymentDay")
        intAdapter.toJson(this, value_.paymentDay)
        name("discountRate")
        intAdapter.toJson(this, value_.discountRate)
        name("state")
        stateAdapter.toJson(this, value_.state)
        name("paidState")
        paidStateAdapter.toJson(this, value_.paidState)
        name("cardId")
        // cardId, range and product can be null; whether a null is actually written under its name
        // depends on the writer's serializeNulls setting.
        nullableStringValueAdapter.toJson(this, value_.cardId)
        name("product")
        nullableCorpMembershipProductAdapter.toJson(this, value_.product)
        endObject()
    }
}
