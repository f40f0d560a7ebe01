/*
 * Maps GetSubscriptionViewResult to and from a JSON object with the keys bannerImage, member, card
 * and subscription, and hands each value to a nested Moshi adapter for its type. fromJson collects
 * the values it finds and records in a bit mask which keys appeared. When all four appeared it
 * builds the result with the plain constructor. When any was absent it uses a cached reflective
 * constructor that fills the missing values from their declared defaults. toJson writes the same
 * four names in a fixed order.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ImageFileDTO
import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.PaymentCard

class GetSubscriptionViewResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetSubscriptionViewResult>() {

    /**
     * The index order here matches the branches in fromJson: selectName returns 0 for bannerImage
     * through 3 for subscription, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerImage", "member", "card", "subscription")

    private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> = moshi.adapter(ImageFileDTO::class.java, emptySet(), "bannerImage")

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java, emptySet(), "member")

    private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> = moshi.adapter(PaymentCard::class.java, emptySet(), "card")

    private val nullableSubscriptionViewAdapter: JsonAdapter<SubscriptionView?> = moshi.adapter(SubscriptionView::class.java, emptySet(), "subscription")

    /**
     * Holds the result of the reflective lookup, made the first time an object arrives with keys
     * missing and reused after that; Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetSubscriptionViewResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetSubscriptionViewResult)"

    override fun fromJson(reader: JsonReader): GetSubscriptionViewResult {
        var bannerImage: ImageFileDTO? = null
        var member: Member? = null
        var card: PaymentCard? = null
        var subscription: SubscriptionView? = null
        // Starts with every bit set, and bits 0 to 3 are cleared as bannerImage, member, card and
        // subscription are read, so a bit still set means that key never appeared; a repeated key
        // just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // bannerImage
                    bannerImage = nullableImageFileDTOAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even if its value is JSON
                    // null, so an explicit null is passed on instead of being replaced by a
                    // default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // member
                    member = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    // card
                    card = nullablePaymentCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    // subscription
                    subscription = nullableSubscriptionViewAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means all four low bits were cleared, so every key was seen and no defaults
        // are needed.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters are present
            GetSubscriptionViewResult(
                bannerImage = bannerImage,
                member = member,
                card = card,
                subscription = subscription,
            )
        } else {
            // Example: input holding only member clears bit 1, leaving 0xFFFFFFFD; the synthetic
            // default constructor takes that mask as its extra Int and uses the declared defaults
            // for bannerImage, card and subscription, whose bits are still set, while the trailing
            // null fills the marker slot.
            val localConstructor = constructorRef ?: GetSubscriptionViewResult::class.java.getDeclaredConstructor(
                ImageFileDTO::class.java,
                Member::class.java,
                PaymentCard::class.java,
                SubscriptionView::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                bannerImage,
                member,
                card,
                subscription,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriptionViewResult?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // The keys are written in the same order as in options every time, whatever their values.
        writer.beginObject()
        writer.name("bannerImage")
        nullableImageFileDTOAdapter.toJson(writer, value_.bannerImage)
        writer.name("member")
        nullableMemberAdapter.toJson(writer, value_.member)
        writer.name("card")
        nullablePaymentCardAdapter.toJson(writer, value_.card)
        writer.name("subscription")
        nullableSubscriptionViewAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
