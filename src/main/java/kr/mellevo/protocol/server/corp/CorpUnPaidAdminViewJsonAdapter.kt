/*
 * Converts CorpUnPaidAdminView to and from a JSON object, handing each of the six properties to a
 * sub-adapter taken from Moshi at construction. fromJson accepts names in any order and skips
 * unknown ones. It requires serviceType and amount, and uses a bit mask to track which of the four
 * defaulted properties appeared. toJson writes all six names in a fixed order, and the only
 * mutable state is a lazily cached reflective constructor.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.CarRentalCompact
import kr.mellevo.protocol.server.PaymentCard

class CorpUnPaidAdminViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorpUnPaidAdminView>() {
    /**
     * The order of these names fixes the indices that selectName returns below, from 0 for
     * serviceType to 5 for listCorpGroups, so reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceType", "amount", "card",
        "deferredInvoice", "carRental", "listCorpGroups")

    private val serviceTypeAdapter: JsonAdapter<CorpUnPaidAdminView.ServiceType> =
        moshi.adapter(CorpUnPaidAdminView.ServiceType::class.java, emptySet(), "serviceType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "amount")

    private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
        moshi.adapter(PaymentCard::class.java, emptySet(), "card")

    private val nullableDeferredInvoiceAdapter: JsonAdapter<DeferredInvoice?> =
        moshi.adapter(DeferredInvoice::class.java, emptySet(), "deferredInvoice")

    private val nullableCarRentalCompactAdapter: JsonAdapter<CarRentalCompact?> =
        moshi.adapter(CarRentalCompact::class.java, emptySet(), "carRental")

    private val nullableListOfCorpGroupAdapter: JsonAdapter<List<CorpGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CorpGroup::class.java),
        emptySet(), "listCorpGroups")

    /**
     * Holds the defaults constructor once fromJson has looked it up. It is volatile so other
     * threads see the stored reference, and two threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CorpUnPaidAdminView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CorpUnPaidAdminView)"

    override fun fromJson(reader: JsonReader): CorpUnPaidAdminView {
        // Starts with every bit set. Each defaulted property that is read clears the bit at its
        // constructor position, so card is bit 2 and listCorpGroups is bit 5. A duplicate key
        // clears the same bit again, and the last value wins.
        var mask = -1
        var serviceType: CorpUnPaidAdminView.ServiceType? = null
        var amount: Int? = null
        var card: PaymentCard? = null
        var deferredInvoice: DeferredInvoice? = null
        var carRental: CarRentalCompact? = null
        var listCorpGroups: List<CorpGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A serviceType that is present but null fails here, which is a different
                    // error from the missing-property one raised after the loop.
                    serviceType =
                        serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
                            "serviceType", reader)
                }
                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                }
                2 -> {
                    card = nullablePaymentCardAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2, which marks card as supplied even when its JSON
                    // value was null, so an explicit null overrides the constructor default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    deferredInvoice = nullableDeferredInvoiceAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    carRental = nullableCarRentalCompactAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    listCorpGroups = nullableListOfCorpGroupAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc3 is -1 with bits 2 through 5 cleared, so this branch runs only when all four
        // defaulted properties appeared. For example, if carRental is absent the mask stays
        // 0xffffffd3 and the reflective path is taken.
        if (mask == 0xffffffc3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CorpUnPaidAdminView(
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                card = card,
                deferredInvoice = deferredInvoice,
                carRental = carRental,
                listCorpGroups = listCorpGroups)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CorpUnPaidAdminView> =
                this.constructorRef ?: CorpUnPaidAdminView::class.java.getDeclaredConstructor(CorpUnPaidAdminView.ServiceType::class.java, Int::class.javaPrimitiveType, PaymentCard::class.java, DeferredInvoice::class.java, CarRentalCompact::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow Kotlin's defaults-constructor convention: the six values, then
            // the mask, in which each bit still set makes the class use its own default for that
            // parameter, then a null marker.
            return localConstructor.newInstance(
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                card,
                deferredInvoice,
                carRental,
                listCorpGroups,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CorpUnPaidAdminView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, including the four nullable ones. A null value is emitted as JSON
        // null, and the writer's serializeNulls setting decides whether that pair is kept.
        writer.beginObject()
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("card")
        nullablePaymentCardAdapter.toJson(writer, value_.card)
        writer.name("deferredInvoice")
        nullableDeferredInvoiceAdapter.toJson(writer, value_.deferredInvoice)
        writer.name("carRental")
        nullableCarRentalCompactAdapter.toJson(writer, value_.carRental)
        writer.name("listCorpGroups")
        nullableListOfCorpGroupAdapter.toJson(writer, value_.listCorpGroups)
        writer.endObject()
    }
}
