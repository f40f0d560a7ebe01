/*
 * Moshi JSON adapter that reads and writes GetPaymentCardsV2Result as an object with the keys
 * "cards" and "isMemberBirthIdentified". fromJson matches names by their index in options and
 * records in a bit mask whether cards, the only defaulted parameter, was supplied. It then calls
 * the normal constructor when cards was present. Otherwise it calls the synthetic default-argument
 * constructor, which it looks up by reflection and caches in constructorRef. toJson writes both
 * keys every time, and unknown keys are skipped on reading.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPaymentCardsV2ResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetPaymentCardsV2Result>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetPaymentCardsV2Result)"
    }

    /**
     * The order of names fixes what selectName returns: 0 for cards, 1 for the flag and -1 for any
     * other key.
     */
    private val options = JsonReader.Options.of("cards", "isMemberBirthIdentified")
    private val nullableListOfPaymentCardAdapter: JsonAdapter<List<PaymentCard>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentCard::class.java), emptySet(), "cards")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMemberBirthIdentified")

    override fun fromJson(reader: JsonReader): GetPaymentCardsV2Result {
        var cards: List<PaymentCard>? = null
        var isMemberBirthIdentified: Boolean? = null
        // Bit 0 stands for cards. A value of -1 has every bit set, meaning every default is still
        // in force until its bit is cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards = nullableListOfPaymentCardAdapter.fromJson(reader)
                    // "cards" was present, so its default value is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null for the flag throws at once, because the Boolean
                    // parameter cannot be null.
                    isMemberBirthIdentified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMemberBirthIdentified", "isMemberBirthIdentified", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when bit 0 was cleared, that is, when cards appeared in the JSON.
        // Example: mask0 goes from -1 to -2, which equals 0xfffffffe, so no default is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetPaymentCardsV2Result(
                cards = cards,
                isMemberBirthIdentified = isMemberBirthIdentified ?: throw Util.missingProperty(
                    "isMemberBirthIdentified", "isMemberBirthIdentified", reader
                )
            )
        } else {
            // This path is taken when the cards key is missing. The synthetic constructor takes
            // both fields, the mask and a marker, and it applies the default for each set bit.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetPaymentCardsV2Result> =
                this.constructorRef ?: GetPaymentCardsV2Result::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A missing flag still throws here. mask0 stays -1, so cards gets its declared default
            // of null.
            return localConstructor.newInstance(
                cards,
                isMemberBirthIdentified ?: throw Util.missingProperty(
                    "isMemberBirthIdentified", "isMemberBirthIdentified", reader
                ),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by the others. If two threads race,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetPaymentCardsV2Result>? = null

    override fun toJson(writer: JsonWriter, value_: GetPaymentCardsV2Result?) {
        // This adapter rejects null and writes nothing in that case; callers must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        nullableListOfPaymentCardAdapter.toJson(writer, value_.cards)
        writer.name("isMemberBirthIdentified")
        booleanAdapter.toJson(writer, value_.isMemberBirthIdentified)
        writer.endObject()
    }
}
