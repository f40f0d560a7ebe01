/*
 * Converts GuestReservationDetail to and from JSON objects with Moshi, using one child adapter per
 * property, each obtained from the Moshi instance in the constructor. fromJson reads keys in any
 * order into locals and records in a bit mask which defaulted properties appeared. It then builds
 * the object with the primary constructor, or, when some were absent, with the reflective
 * default-argument constructor cached in constructorRef. toJson writes the same seven names back
 * in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.pairing.AdditionalDriver

class GuestReservationDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuestReservationDetail>() {
    /**
     * Order matters: selectName returns a name's index in this list, and fromJson's branches 0 to
     * 6 and their mask bits follow that position, so reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reservationView",
        "additionalDriver",
        "insurance",
        "paymentList",
        "lastOwnerMessage",
        "ownerNotice",
        "checkInOutNotification",
    )

    private val nullableGuestReservationViewAdapter: JsonAdapter<GuestReservationView?> =
        moshi.adapter(GuestReservationView::class.java, emptySet(), "reservationView")

    private val nullableAdditionalDriverAdapter: JsonAdapter<AdditionalDriver?> =
        moshi.adapter(AdditionalDriver::class.java, emptySet(), "additionalDriver")

    private val nullableInsuranceOptionCompactAdapter: JsonAdapter<InsuranceOptionCompact?> =
        moshi.adapter(InsuranceOptionCompact::class.java, emptySet(), "insurance")

    private val nullableReservationPaymentListAdapter: JsonAdapter<ReservationPaymentList?> =
        moshi.adapter(ReservationPaymentList::class.java, emptySet(), "paymentList")

    private val nullableChatMessageAdapter: JsonAdapter<ChatMessage?> =
        moshi.adapter(ChatMessage::class.java, emptySet(), "lastOwnerMessage")

    /**
     * ownerNotice is the only non-null property, so it gets a non-nullable String adapter and is
     * the only property whose presence fromJson enforces.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ownerNotice")

    private val nullableCheckInOutNotificationAdapter: JsonAdapter<CheckInOutNotification?> =
        moshi.adapter(CheckInOutNotification::class.java, emptySet(), "checkInOutNotification")

    @Volatile private var constructorRef: Constructor<GuestReservationDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GuestReservationDetail)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GuestReservationDetail {
        var reservationView: GuestReservationView? = null
        var additionalDriver: AdditionalDriver? = null
        var insurance: InsuranceOptionCompact? = null
        var paymentList: ReservationPaymentList? = null
        var lastOwnerMessage: ChatMessage? = null
        var ownerNotice: String? = null
        var checkInOutNotification: CheckInOutNotification? = null
        // All bits start set, and each defaulted property found clears its bit (reservationView
        // bit 0 through lastOwnerMessage bit 4, checkInOutNotification bit 6). A bit still set
        // later tells the default-argument constructor to use that parameter's default. An
        // explicit JSON null also clears the bit, so null is passed instead of the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationView = nullableGuestReservationViewAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    additionalDriver = nullableAdditionalDriverAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    insurance = nullableInsuranceOptionCompactAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    paymentList = nullableReservationPaymentListAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    lastOwnerMessage = nullableChatMessageAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // A present but null ownerNotice fails here with unexpectedNull, while an
                    // absent one fails later with missingProperty; this property has no mask bit,
                    // so bit 5 stays set in every case.
                    ownerNotice = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ownerNotice", "ownerNotice", reader)
                }
                6 -> {
                    checkInOutNotification = nullableCheckInOutNotificationAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffa0 has bits 0 to 4 and 6 cleared, which happens only when all six defaulted keys
        // appeared, so no defaults are needed. Example: a body with only reservationView and
        // ownerNotice leaves mask 0xfffffffe, so the else branch runs.
        if (mask == 0xffffffa0.toInt()) {
            return GuestReservationDetail(
                reservationView = reservationView,
                additionalDriver = additionalDriver,
                insurance = insurance,
                paymentList = paymentList,
                lastOwnerMessage = lastOwnerMessage,
                ownerNotice = ownerNotice
                    ?: throw Util.missingProperty("ownerNotice", "ownerNotice", reader),
                checkInOutNotification = checkInOutNotification,
            )
        } else {
            // Kotlin's synthetic constructor takes the seven values, the mask and a marker
            // parameter (passed as null), and fills in defaults for every parameter whose mask bit
            // is set.
            val localConstructor: Constructor<GuestReservationDetail> =
                constructorRef ?: GuestReservationDetail::class.java
                    .getDeclaredConstructor(
                        GuestReservationView::class.java,
                        AdditionalDriver::class.java,
                        InsuranceOptionCompact::class.java,
                        ReservationPaymentList::class.java,
                        ChatMessage::class.java,
                        String::class.java,
                        CheckInOutNotification::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                reservationView,
                additionalDriver,
                insurance,
                paymentList,
                lastOwnerMessage,
                ownerNotice
                    ?: throw Util.missingProperty("ownerNotice", "ownerNotice", reader),
                checkInOutNotification,
                mask,
                null,
            )
        }
    }

    /**
     * Callers must handle null themselves, for example with nullSafe(). Every name is written even
     * when its property is null, and each value goes through the same child adapter used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value_: GuestReservationDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationView")
        nullableGuestReservationViewAdapter.toJson(writer, value_.reservationView)
        writer.name("additionalDriver")
        nullableAdditionalDriverAdapter.toJson(writer, value_.additionalDriver)
        writer.name("insurance")
        nullableInsuranceOptionCompactAdapter.toJson(writer, value_.insurance)
        writer.name("paymentList")
        nullableReservationPaymentListAdapter.toJson(writer, value_.paymentList)
        writer.name("lastOwnerMessage")
        nullableChatMessageAdapter.toJson(writer, value_.lastOwnerMessage)
        writer.name("ownerNotice")
        stringAdapter.toJson(writer, value_.ownerNotice)
        writer.name("checkInOutNotification")
        nullableCheckInOutNotificationAdapter.toJson(writer, value_.checkInOutNotification)
        writer.endObject()
    }
}
