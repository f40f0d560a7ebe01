/*
 * Converts GetPaymentCardsResult to and from a JSON object whose optional paymentCards list is
 * handled by a list adapter from Moshi. While reading, a bit mask records whether the key
 * appeared, because the field has a default. When the key is present, the plain constructor is
 * called; otherwise a reflective constructor that applies Kotlin defaults is looked up once and
 * cached.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetPaymentCardsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPaymentCardsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentCards")

  private val nullableListOfPaymentCardAdapter: JsonAdapter<List<PaymentCard>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, PaymentCard::class.java),
      emptySet(),
      "paymentCards"
  )

  /**
   * Volatile so that a constructor looked up on one thread is visible to others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetPaymentCardsResult>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): GetPaymentCardsResult = reader.run {
    var paymentCards: List<PaymentCard>? = null
    // All bits start set, and clearing bit 0 marks paymentCards as supplied. For example,
    // {"paymentCards":null} leaves 0xfffffffe, so null is passed directly.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          paymentCards = nullableListOfPaymentCardAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      GetPaymentCardsResult(paymentCards)
    } else {
      // When the key is absent, the mask stays -1 and the defaults constructor fills in
      // paymentCards' declared default.
      val localConstructor: Constructor<GetPaymentCardsResult> =
          constructorRef ?: GetPaymentCardsResult::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      localConstructor.newInstance(paymentCards, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetPaymentCardsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentCards")
    nullableListOfPaymentCardAdapter.toJson(writer, value_.paymentCards)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("GetPaymentCardsResult").append(')')
  }
}
