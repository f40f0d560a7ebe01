/*
 * Moshi adapter that maps CreateCorpCardRequest to and from a JSON object with the keys
 * paymentCard, certificationNumber and cardNick. fromJson matches each key against options by
 * index and records in a bitmask which defaultable parameters were actually present. It then
 * either calls the constructor directly or calls the default-argument constructor through
 * reflection, which is looked up once and cached in constructorRef. toJson writes the three names
 * in a fixed order and hands each value to the matching delegate adapter.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.PaymentCardItem

class CreateCorpCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCorpCardRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentCard", "certificationNumber", "cardNick")

    private val nullablePaymentCardItemAdapter: JsonAdapter<PaymentCardItem?> =
        moshi.adapter<PaymentCardItem?>(PaymentCardItem::class.java, emptySet(), "paymentCard")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "certificationNumber")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "cardNick")

    @Volatile
    private var constructorRef: Constructor<CreateCorpCardRequest>? = null

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("CreateCorpCardRequest").append(')') }

    override fun fromJson(reader: JsonReader): CreateCorpCardRequest {
        var paymentCard: PaymentCardItem? = null
        var certificationNumber: String? = null
        var cardNick: StringValue? = null
        // Starts with every bit set; clearing bit 0 marks paymentCard as present and clearing bit
        // 2 marks cardNick. Bit 1 belongs to certificationNumber, which has no default, so it is
        // never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    paymentCard = this.nullablePaymentCardItemAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null value counts as
                    // supplied rather than defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit null for certificationNumber throws at once instead of being stored.
                1 -> certificationNumber = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("certificationNumber", "certificationNumber",
                            reader)
                2 -> {
                    cardNick = this.nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa is -1 with bits 0 and 2 cleared, meaning both optional keys appeared. If only
        // paymentCard appears, the mask is 0xfffffffe and the reflective branch runs.
        return if (mask0 == 0xfffffffa.toInt()) {
            CreateCorpCardRequest(
                paymentCard = paymentCard,
                certificationNumber = certificationNumber ?: throw
                        Util.missingProperty("certificationNumber", "certificationNumber", reader),
                cardNick = cardNick
            )
        } else {
            // The default-argument constructor takes the three values, the mask and a marker.
            // Parameters whose bits are still set get their declared default (null).
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateCorpCardRequest> =
                this.constructorRef ?:
                run {
                    // Cached in a volatile field; racing first calls may each look it up, and the
                    // last write wins.
                    CreateCorpCardRequest::class.java.getDeclaredConstructor(PaymentCardItem::class.java,
                        String::class.java, StringValue::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
                }
            localConstructor.newInstance(
                paymentCard,
                certificationNumber ?: throw Util.missingProperty("certificationNumber", "certificationNumber", reader),
                cardNick,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpCardRequest?) {
        // The adapter never accepts null itself; nullSafe() must wrap it for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentCard")
        this.nullablePaymentCardItemAdapter.toJson(writer, value_.paymentCard)
        writer.name("certificationNumber")
        this.stringAdapter.toJson(writer, value_.certificationNumber)
        writer.name("cardNick")
        this.nullableStringValueAdapter.toJson(writer, value_.cardNick)
        writer.endObject()
    }
}
