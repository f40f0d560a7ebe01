/*
 * Converts CreateCorpCardResult to and from a JSON object whose only key is "card", and hands the
 * card value to the PaymentCard adapter taken from Moshi. fromJson skips unknown keys and records
 * in a bitmask whether "card" was seen. It then calls the plain constructor, or the defaults
 * constructor cached in constructorRef. toJson writes the "card" name and then delegates the
 * value.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.PaymentCard

class CreateCorpCardResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCorpCardResult>() {

    /**
     * selectName returns 0 for "card" and -1 for any other key.
     */
    private val options = JsonReader.Options.of("card")

    private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
        moshi.adapter(PaymentCard::class.java, emptySet(), "card")

    @Volatile
    private var constructorRef: Constructor<CreateCorpCardResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpCardResult)"

    override fun fromJson(reader: JsonReader): CreateCorpCardResult {
        var card: PaymentCard? = null

        // Bit 0 is cleared once "card" has been read; if it stays set the default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    card = nullablePaymentCardAdapter.fromJson(reader)
                    // 0xfffffffe.toInt() is -2, so reading the key turns the mask from -1 into -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means "card" was present, so the primary constructor receives the parsed
        // value, which may be null.
        if (mask0 == 0xfffffffe.toInt()) {
            return CreateCorpCardResult(card)
        }
        // Reached only with the mask still at -1. The reflective lookup is cached in the volatile
        // field, and two threads racing here would each store the same constructor.
        val constructor = constructorRef ?: CreateCorpCardResult::class.java.getDeclaredConstructor(
            PaymentCard::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Mask -1 makes Kotlin replace card with its declared default, and null fills the
        // DefaultConstructorMarker slot.
        return constructor.newInstance(card, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpCardResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        nullablePaymentCardAdapter.toJson(writer, value_.card)
        writer.endObject()
    }
}
