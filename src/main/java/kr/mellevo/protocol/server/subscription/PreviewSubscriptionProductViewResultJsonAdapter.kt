/*
 * Converts PreviewSubscriptionProductViewResult to and from a JSON object with the keys product,
 * member, card and regulation, each handled by its own nullable adapter taken from the supplied
 * Moshi. While reading, a bitmask records which keys were seen. When all four appear, the
 * constructor is called directly. Otherwise a defaults constructor is looked up once, cached in a
 * volatile field and invoked with the mask. Writing emits all four keys in a fixed order and
 * rejects a null root value.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.PaymentCard
import java.lang.reflect.Constructor

public class PreviewSubscriptionProductViewResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreviewSubscriptionProductViewResult>() {
  /**
   * Key order here fixes the indexes that selectName returns, so the numbered branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product", "member", "card",
      "regulation")

  private val nullableSubscriptionProductViewAdapter: JsonAdapter<SubscriptionProductView?> =
      moshi.adapter(SubscriptionProductView::class.java, emptySet(), "product")

  private val nullableMemberAdapter: JsonAdapter<Member?> =
      moshi.adapter(Member::class.java, emptySet(), "member")

  private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
      moshi.adapter(PaymentCard::class.java, emptySet(), "card")

  private val nullableSubscriptionRegulationAdapter: JsonAdapter<SubscriptionRegulation?> =
      moshi.adapter(SubscriptionRegulation::class.java, emptySet(), "regulation")

  /**
   * Caches the defaults constructor after its first lookup; concurrent first calls may each look
   * it up, but they store equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<PreviewSubscriptionProductViewResult>? = null

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PreviewSubscriptionProductViewResult")
          .append(')')
  }

  public override fun fromJson(reader: JsonReader): PreviewSubscriptionProductViewResult = reader.run {
      var product: SubscriptionProductView? = null
      var member: Member? = null
      var card: PaymentCard? = null
      var regulation: SubscriptionRegulation? = null
      // Starts with every bit set, and each key read clears its own bit (product bit 0, member 1,
      // card 2, regulation 3), so a bit still set marks a parameter left to its default. An
      // explicit JSON null still clears the bit, so null is passed rather than the default.
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        // A repeated key is read again and the later value wins; clearing its bit a second time
        // changes nothing.
        when (reader.selectName(options)) {
          0 -> {
            // product
            product = nullableSubscriptionProductViewAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffeL.toInt()
          }
          1 -> {
            // member
            member = nullableMemberAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffdL.toInt()
          }
          2 -> {
            // card
            card = nullablePaymentCardAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffbL.toInt()
          }
          3 -> {
            // regulation
            regulation = nullableSubscriptionRegulationAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7L.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      endObject()
      // 0xfffffff0 means all four low bits were cleared. For example, JSON holding only product
      // and card leaves mask0 at 0xfffffffa, with bits 1 and 3 still set, so member and regulation
      // take their defaults through the reflective path.
      if (mask0 == 0xfffffff0L.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        PreviewSubscriptionProductViewResult(
          product = product,
          member = member,
          card = card,
          regulation = regulation
        )
      } else {
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<PreviewSubscriptionProductViewResult> =
            this@PreviewSubscriptionProductViewResultJsonAdapter.constructorRef ?:
            PreviewSubscriptionProductViewResult::class.java.getDeclaredConstructor(
            SubscriptionProductView::class.java, Member::class.java, PaymentCard::class.java,
            SubscriptionRegulation::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@PreviewSubscriptionProductViewResultJsonAdapter.constructorRef = it
        }
        // The trailing null fills the marker parameter that sets this constructor apart from the
        // plain one.
        localConstructor.newInstance(
          product,
          member,
          card,
          regulation,
          mask0,
          null
        )
      }
    }

  public override fun toJson(writer: JsonWriter, value_: PreviewSubscriptionProductViewResult?):
      Unit = kotlin.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("product")
      nullableSubscriptionProductViewAdapter.toJson(writer, value_.product)

      name("member")
      nullableMemberAdapter.toJson(writer, value_.member)

      name("card")
      nullablePaymentCardAdapter.toJson(writer, value_.card)

      name("regulation")
      nullableSubscriptionRegulationAdapter.toJson(writer, value_.regulation)

      endObject()
    }
  }
}
