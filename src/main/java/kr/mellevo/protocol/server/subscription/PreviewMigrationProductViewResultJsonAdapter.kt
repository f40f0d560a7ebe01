/*
 * Converts PreviewMigrationProductViewResult to and from a JSON object with Moshi, handing each of
 * the five properties to its own nullable adapter, which is obtained once from the Moshi instance.
 * fromJson reads keys in any order and tracks in a bit mask which properties were present. If all
 * five came in, it calls the plain constructor; otherwise it uses a reflective constructor that
 * applies defaults. toJson writes the five keys in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.PaymentCard

class PreviewMigrationProductViewResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewMigrationProductViewResult>() {
    /**
     * The name order fixes the indices that selectName returns, and the when branches and mask
     * bits in fromJson rely on them, so any change here needs matching changes there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "order", "member", "card",
        "regulation")

    private val nullableMigrationProductViewAdapter: JsonAdapter<MigrationProductView?> =
        moshi.adapter(MigrationProductView::class.java, emptySet(), "product")

    private val nullableMigrationOrderViewAdapter: JsonAdapter<MigrationOrderView?> =
        moshi.adapter(MigrationOrderView::class.java, emptySet(), "order")

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(), "member")

    private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
        moshi.adapter(PaymentCard::class.java, emptySet(), "card")

    private val nullableSubscriptionRegulationAdapter: JsonAdapter<SubscriptionRegulation?> =
        moshi.adapter(SubscriptionRegulation::class.java, emptySet(), "regulation")

    /**
     * Holds the reflective constructor, looked up on the first partial read and reused afterwards;
     * it is volatile so a reference written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewMigrationProductViewResult>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PreviewMigrationProductViewResult").append(')')
    }

    override fun fromJson(reader: JsonReader): PreviewMigrationProductViewResult {
        var product: MigrationProductView? = null
        var order: MigrationOrderView? = null
        var member: Member? = null
        var card: PaymentCard? = null
        var regulation: SubscriptionRegulation? = null
        // Each property read from JSON clears its bit; set bits mark properties left to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a repeated key
            // overwrites the earlier value, and its bit stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    product = nullableMigrationProductViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    order = nullableMigrationOrderViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    member = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    card = nullablePaymentCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    regulation = nullableSubscriptionRegulationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits clear, which means all five keys were read. For
        // example, if only product and card are present, bits 0 and 3 are cleared, leaving
        // 0xfffffff6, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return PreviewMigrationProductViewResult(
                product = product,
                order = order,
                member = member,
                card = card,
                regulation = regulation
            )
        } else {
            // The constructor takes the five values, the mask and a marker; parameters whose mask
            // bit is still set receive their declared defaults.
            val localConstructor: Constructor<PreviewMigrationProductViewResult> = this.constructorRef ?:
            PreviewMigrationProductViewResult::class.java.getDeclaredConstructor(MigrationProductView::class.java,
                    MigrationOrderView::class.java, Member::class.java, PaymentCard::class.java,
                    SubscriptionRegulation::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                this.constructorRef = it
            }
            
	        // The mask is passed so that absent properties get their defaults; the trailing null
	        // fills the marker parameter.
	        return localConstructor.newInstance(product, order, member, card, regulation, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewMigrationProductViewResult?) {
        // A null value throws here; callers that must write null wrap this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written before its value, including when the value is null; the property
        // adapter receives the null as is.
        writer.name("product")
        nullableMigrationProductViewAdapter.toJson(writer, value_.product)

        writer.name("order")
        nullableMigrationOrderViewAdapter.toJson(writer, value_.order)

        writer.name("member")
        nullableMemberAdapter.toJson(writer, value_.member)

        writer.name("card")
        nullablePaymentCardAdapter.toJson(writer, value_.card)

        writer.name("regulation")
        nullableSubscriptionRegulationAdapter.toJson(writer, value_.regulation)

        writer.endObject()
    }
}
