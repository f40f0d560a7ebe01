/*
 * Converts BusinessProfile to and from a JSON object with Moshi. fromJson matches each key against
 * options, hands the value to a per-type adapter, skips unknown keys, and records in mask0 which
 * defaulted properties appeared. When both optional properties were seen, it calls the primary
 * constructor. Otherwise it calls the Kotlin default-argument constructor through reflection,
 * cached in constructorRef. toJson writes all six properties in a fixed order.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.server.PaymentCard
import kr.mellevo.protocol.server.corp.CorpCompactView

public class BusinessProfileJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessProfile>() {
    /**
     * selectName returns the index into this list, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentCard",
            "email", "autoSendEmail", "corpCompactView", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
            moshi.adapter(PaymentCard::class.java, emptySet(), "paymentCard")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "autoSendEmail")

    private val nullableCorpCompactViewAdapter: JsonAdapter<CorpCompactView?> =
            moshi.adapter(CorpCompactView::class.java, emptySet(), "corpCompactView")

    private val typeAdapter: JsonAdapter<BusinessProfile.Type> =
            moshi.adapter(BusinessProfile.Type::class.java, emptySet(), "type")

    /**
     * Volatile publishes the looked-up constructor to other threads. Concurrent first calls may
     * each look it up, and they get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BusinessProfile>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BusinessProfile").append(')') }

    override fun fromJson(reader: JsonReader): BusinessProfile {
        var id: String? = null
        var paymentCard: PaymentCard? = null
        var email: String? = null
        var autoSendEmail: Boolean? = null
        var corpCompactView: CorpCompactView? = null
        var type: BusinessProfile.Type? = null
        // All bits start set. A set bit tells the default-argument constructor to use the default
        // for that parameter position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull, while an absent key is reported later as
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    paymentCard = nullablePaymentCardAdapter.fromJson(reader)
                    // Clears bit 1, since paymentCard is parameter 1. This happens even when the
                    // value is JSON null, which is then passed explicitly.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> autoSendEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoSendEmail", "autoSendEmail", reader)
                4 -> {
                    corpCompactView = nullableCorpCompactViewAdapter.fromJson(reader)
                    // Clears bit 4, since corpCompactView is parameter 4.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // 0xffffffed is -1 with bits 1 and 4 cleared, meaning both optional keys appeared. For
        // example, if only paymentCard is present, mask0 stays at 0xffffffef, so the reflective
        // path runs and corpCompactView takes its default.
        if (mask0 == 0xffffffed.toInt()) {
            return BusinessProfile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        paymentCard = paymentCard,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        autoSendEmail = autoSendEmail ?: throw Util.missingProperty("autoSendEmail", "autoSendEmail", reader),
        corpCompactView = corpCompactView,
        type = type ?: throw Util.missingProperty("type", "type", reader)
            )
        }
        // The signature is the six properties, then the Int mask, then the default-constructor
        // marker, for which the call below passes null.
        val constructorRef = this.constructorRef ?:
                BusinessProfile::class.java.getDeclaredConstructor(String::class.java,
                PaymentCard::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                CorpCompactView::class.java, BusinessProfile.Type::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return constructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            paymentCard,
            email ?: throw Util.missingProperty("email", "email", reader),
            autoSendEmail ?: throw Util.missingProperty("autoSendEmail", "autoSendEmail", reader),
            corpCompactView,
            type ?: throw Util.missingProperty("type", "type", reader), mask0, null
        )
    }

    /**
     * Writes every key, including the optional ones, each through its own adapter and in the same
     * order as options.
     */
    override fun toJson(writer: JsonWriter, value_: BusinessProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("paymentCard")
        nullablePaymentCardAdapter.toJson(writer, value_.paymentCard)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("autoSendEmail")
        booleanAdapter.toJson(writer, value_.autoSendEmail)
        writer.name("corpCompactView")
        nullableCorpCompactViewAdapter.toJson(writer, value_.corpCompactView)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
