/*
 * Converts PaymentCard to and from a JSON object through Moshi, handing each field to a per-type
 * adapter obtained once from the Moshi instance in the constructor. fromJson matches the object's
 * names against a fixed Options table, stores each value in a local, and rejects a null or missing
 * value for every field except registrationDate and owner. A bitmask records which of those two
 * optional fields were actually read. When both were read, PaymentCard's ordinary constructor is
 * called; otherwise a reflectively looked-up constructor that takes the mask lets the absent ones
 * fall back to their defaults. That constructor is cached in a volatile field shared by all calls,
 * and toJson writes all ten fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType
import kr.mellevo.protocol.server.billing.PaymentType

class PaymentCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCard>() {
    /**
     * Cache for the defaults-aware constructor; it is volatile so a lookup done on one thread is
     * seen by others, and a race between threads at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentCard)"

    /**
     * The index of each name here is what selectName returns in fromJson, so this order must match
     * the when branches there, from 0 for id up to 9 for owner.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "nickName", "type", "registrationDate", "state",
            "stateMessage", "paymentType", "mellevoCardState", "owner")

    /**
     * Shared by id, name, nickName and stateMessage; the last argument is a field name Moshi uses
     * when it reports an adapter lookup failure.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter(CardType::class.java,
            emptySet(), "type")

    /**
     * Nullable because registrationDate may be null or absent, unlike the other non-String fields.
     */
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
            moshi.adapter(StringValue::class.java, emptySet(), "registrationDate")

    private val paymentCardStateAdapter: JsonAdapter<PaymentCardState> =
            moshi.adapter(PaymentCardState::class.java, emptySet(), "state")

    private val paymentTypeAdapter: JsonAdapter<PaymentType> =
            moshi.adapter(PaymentType::class.java, emptySet(), "paymentType")

    private val mellevoCardStateAdapter: JsonAdapter<MellevoCardState> =
            moshi.adapter(MellevoCardState::class.java, emptySet(), "mellevoCardState")

    private val nullablePaymentOwnerAdapter: JsonAdapter<PaymentOwner?> =
            moshi.adapter(PaymentOwner::class.java, emptySet(), "owner")

    override fun fromJson(reader: JsonReader): PaymentCard {
        var id: String? = null
        var name: String? = null
        var nickName: String? = null
        var type: CardType? = null
        var registrationDate: StringValue? = null
        var state: PaymentCardState? = null
        var stateMessage: String? = null
        var paymentType: PaymentType? = null
        var mellevoCardState: MellevoCardState? = null
        var owner: PaymentOwner? = null
        // Bits of parameters with default values; a cleared bit means the value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching Options index, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here at once, before the
                // missing-property checks at the end.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader
                    )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                2 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
                    "nickName", reader)
                3 -> type = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                4 -> {
                    registrationDate = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 4 (0x10), the position of registrationDate among the constructor
                    // parameters, even when the value read is null, so an explicit null counts as
                    // supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> state = paymentCardStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                    "state", reader)
                6 -> stateMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stateMessage", "stateMessage", reader)
                7 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentType", "paymentType", reader)
                8 -> mellevoCardState = mellevoCardStateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mellevoCardState", "mellevoCardState", reader)
                9 -> {
                    owner = nullablePaymentOwnerAdapter.fromJson(reader)
                    // Clears bit 9 (0x200) for owner, the tenth parameter; once bit 4 is also
                    // cleared, the mask becomes 0xfffffdef.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before building the result leaves the reader positioned
        // after this object for the caller.
        reader.endObject()
        // The mask equals this value only when both optional fields appeared. For example, if only
        // registrationDate was read, mask0 is 0xffffffef, the test fails, and the reflective path
        // gives owner its default.
        if (mask0 == 0xfffffdef.toInt()) {
            // All parameters with default values were read, call the constructor directly.
            return PaymentCard(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    registrationDate = registrationDate,
                    state = state ?: throw Util.missingProperty("state", "state", reader),
                    stateMessage = stateMessage ?: throw Util.missingProperty("stateMessage", "stateMessage",
                    reader),
                    paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType",
                    reader),
                    mellevoCardState = mellevoCardState ?: throw Util.missingProperty("mellevoCardState",
                    "mellevoCardState", reader),
                    owner = owner
            )
        } else {
            // Use the synthetic constructor so missing values take their defaults.
            val localConstructor: Constructor<PaymentCard> = this.constructorRef
                    ?: PaymentCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, CardType::class.java, StringValue::class.java,
                    PaymentCardState::class.java, String::class.java, PaymentType::class.java,
                    MellevoCardState::class.java, PaymentOwner::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow constructor order, and mask0's set bits tell the constructor which
            // arguments to replace with defaults; required fields still throw missingProperty if
            // they are absent.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    registrationDate,
                    state ?: throw Util.missingProperty("state", "state", reader),
                    stateMessage ?: throw Util.missingProperty("stateMessage", "stateMessage", reader),
                    paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
                    mellevoCardState ?: throw Util.missingProperty("mellevoCardState", "mellevoCardState", reader),
                    owner,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property unconditionally; no mask is needed because the value already holds any
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value: PaymentCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("type")
        cardTypeAdapter.toJson(writer, value.type)
        writer.name("registrationDate")
        nullableStringValueAdapter.toJson(writer, value.registrationDate)
        writer.name("state")
        paymentCardStateAdapter.toJson(writer, value.state)
        writer.name("stateMessage")
        stringAdapter.toJson(writer, value.stateMessage)
        writer.name("paymentType")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("mellevoCardState")
        mellevoCardStateAdapter.toJson(writer, value.mellevoCardState)
        writer.name("owner")
        nullablePaymentOwnerAdapter.toJson(writer, value.owner)
        writer.endObject()
    }
}
