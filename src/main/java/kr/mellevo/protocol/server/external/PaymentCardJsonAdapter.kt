/*
 * Reads and writes PaymentCard objects as JSON objects with Moshi, handing each field to a Moshi
 * adapter for its type. fromJson matches keys by index against a fixed options table, fills one
 * local per field and uses a bit mask to record whether registrationDate appeared. toJson writes
 * all seven keys in one fixed order. When registrationDate is absent, the card is built through a
 * reflectively found constructor that applies the class's default. That constructor is cached in a
 * volatile field shared by all calls.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

internal class PaymentCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCard>() {

    /**
     * The position of each key here is the index that selectName returns, so it must stay in step
     * with the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "nickName",
        "type",
        "registrationDate",
        "state",
        "paymentType"
    )

    /**
     * This one String adapter serves id, name and nickName.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    private val typeAdapter = moshi.adapter<PaymentCard.Type>(
        PaymentCard.Type::class.java,
        emptySet(),
        "type"
    )

    private val nullableStringValueAdapter = moshi.adapter<StringValue?>(
        StringValue::class.java,
        emptySet(),
        "registrationDate"
    )

    private val stateAdapter = moshi.adapter<PaymentCard.State>(
        PaymentCard.State::class.java,
        emptySet(),
        "state"
    )

    private val paymentTypeAdapter = moshi.adapter<PaymentCard.PaymentType>(
        PaymentCard.PaymentType::class.java,
        emptySet(),
        "paymentType"
    )

    /**
     * Filled on first use by the defaults path and volatile so other threads see the stored
     * reference; a race only means the constructor is looked up twice.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentCard>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaymentCard)"

    override fun fromJson(reader: JsonReader): PaymentCard {
        var id: String? = null
        var name: String? = null
        var nickName: String? = null
        var type: PaymentCard.Type? = null
        var registrationDate: StringValue? = null
        var state: PaymentCard.State? = null
        var paymentType: PaymentCard.PaymentType? = null
        reader.beginObject()
        // Each set bit marks a parameter whose default should be used. Starting at -1 (all bits
        // set), the only change made here is clearing bit 4 when registrationDate is read.
        var mask: Int = -1
        while (true) {
            if (!reader.hasNext()) break
            // Unknown keys give -1 and are skipped along with their values; a key that appears
            // twice overwrites the earlier local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-null field fails here with unexpectedNull, while
                // an absent key fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", reader
                )
                2 -> nickName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "nickName", "nickName", reader
                )
                3 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )
                4 -> {
                    // An explicit null is accepted and still clears the bit, so the card gets null
                    // rather than the default.
                    registrationDate = nullableStringValueAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "state", "state", reader
                )
                6 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "paymentType", "paymentType", reader
                )
            }
        }
        reader.endObject()
        // Example: with "registrationDate": null present, mask is 0xffffffef and the plain
        // constructor runs with null; without that key, mask stays -1 and the defaults path runs.
        if (mask == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaymentCard(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                nickName = nickName ?: throw missingProperty("nickName", "nickName", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                registrationDate = registrationDate,
                state = state ?: throw missingProperty("state", "state", reader),
                paymentType = paymentType ?: throw missingProperty("paymentType", "paymentType",
                    reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PaymentCard> = this.constructorRef
            ?: PaymentCard::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            PaymentCard.Type::class.java, StringValue::class.java, PaymentCard.State::class.java,
            PaymentCard.PaymentType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The two trailing arguments are the mask, whose set bit 4 makes the constructor
        // substitute the declared default for registrationDate, and a null marker that only
        // selects this constructor signature.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            name ?: throw missingProperty("name", "name", reader),
            nickName ?: throw missingProperty("nickName", "nickName", reader),
            type ?: throw missingProperty("type", "type", reader),
            registrationDate,
            state ?: throw missingProperty("state", "state", reader),
            paymentType ?: throw missingProperty("paymentType", "paymentType", reader),
            mask,
            null
        )
    }

    /**
     * A null value is rejected rather than written, so callers who want a JSON null need the
     * nullSafe wrapper named in the message.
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
        typeAdapter.toJson(writer, value.type)
        // The key is written even when the date is null, and the value goes to the nullable
        // adapter unchanged.
        writer.name("registrationDate")
        nullableStringValueAdapter.toJson(writer, value.registrationDate)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("paymentType")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.endObject()
    }
}
