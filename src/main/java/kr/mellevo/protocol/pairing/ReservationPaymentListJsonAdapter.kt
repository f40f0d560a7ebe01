/*
 * Converts ReservationPaymentList to and from JSON objects with Moshi. Reading collects each known
 * field into a local, skips unknown names, and records in a bit mask whether "payments" appeared.
 * Both integers are required. After the object ends, the direct constructor is used if "payments"
 * was present; otherwise a reflectively found defaults constructor is used. Writing always emits
 * all three names in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ReservationPaymentList].
 */
class ReservationPaymentListJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationPaymentList>() {
    /**
     * Caches the defaults constructor after the first lookup; if two threads miss at once, both
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReservationPaymentList>? = null

    /**
     * selectName returns an index into this list (0 payments, 1 totalAmount, 2 totalPaidAmount) or
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payments", "totalAmount",
        "totalPaidAmount")
    private val nullableListOfReservationPaymentAdapter: JsonAdapter<List<ReservationPayment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReservationPayment::class.java),
        emptySet(), "payments")
    /**
     * One adapter serves both integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalAmount")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReservationPaymentList").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationPaymentList {
        var payments: List<ReservationPayment>? = null
        var totalAmount: Int? = null
        var totalPaidAmount: Int? = null
        // Bit 0 is cleared once "payments" was read; otherwise its default value applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    payments = this.nullableListOfReservationPaymentAdapter.fromJson(reader)
                    // Clearing bit 0 marks "payments" as supplied, even when its JSON value is
                    // null, so the default is not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit JSON null for a required integer fails here, while an absent key
                // fails only after endObject.
                1 -> totalAmount = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("totalAmount", "totalAmount", reader)
                2 -> totalPaidAmount = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("totalPaidAmount", "totalPaidAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with all three keys leaves mask0 as 0xfffffffe and takes this branch;
        // omitting "payments" keeps it -1 and falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            return ReservationPaymentList(
                payments = payments,
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
                    reader),
                totalPaidAmount = totalPaidAmount ?: throw Util.missingProperty("totalPaidAmount",
                    "totalPaidAmount", reader)
            )
        }
        // Some fields were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ReservationPaymentList> = this.constructorRef
            ?: ReservationPaymentList::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask goes after the three arguments, followed by a null marker; a set bit 0 tells
        // the constructor to use the declared default for payments.
        return localConstructor.newInstance(
            payments,
            totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            totalPaidAmount ?: throw Util.missingProperty("totalPaidAmount", "totalPaidAmount",
                reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReservationPaymentList?) {
        // Null can't be written here, so it is rejected with a hint to wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payments")
        this.nullableListOfReservationPaymentAdapter.toJson(writer, value_.payments)
        writer.name("totalAmount")
        this.intAdapter.toJson(writer, value_.totalAmount)
        writer.name("totalPaidAmount")
        this.intAdapter.toJson(writer, value_.totalPaidAmount)
        writer.endObject()
    }
}
