/*
 * Converts PaymentCardItem to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed name list, reads values through three delegate adapters, and records in a bit mask
 * whether the optional cardPassword key appeared. When cardPassword was read, the primary
 * constructor is called; otherwise the Kotlin defaults constructor is looked up by reflection,
 * cached, and called with the mask. toJson writes all five keys in one fixed order.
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

class PaymentCardItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCardItem>() {
  /**
   * The order here fixes the indices selectName returns, which the when branches 0 to 4 rely on; a
   * name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber",
      "expiryYear",
      "expiryMonth",
      "cardPassword",
      "cardType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cardNumber")

  /**
   * Typed as nullable, so a JSON null for cardPassword is accepted, unlike the three String
   * fields.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "cardPassword")

  private val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter<CardType>(CardType::class.java,
      emptySet(), "cardType")

  /**
   * Holds the reflective constructor after the first defaults call, so later calls skip the
   * lookup; it is volatile, so a reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentCardItem>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(PaymentCardItem)"

  public override fun fromJson(reader: JsonReader): PaymentCardItem {
    var cardNumber: String? = null
    var expiryYear: String? = null
    var expiryMonth: String? = null
    var cardPassword: StringValue? = null
    var cardType: CardType? = null
    // All bits set means every default is in use; bit 3 stands for cardPassword, the fourth
    // parameter, and is the only bit ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws here, before the object is finished.
        0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardNumber", "cardNumber", reader)
        1 -> expiryYear = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiryYear", "expiryYear", reader)
        2 -> expiryMonth = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiryMonth", "expiryMonth", reader)
        3 -> {
          cardPassword = nullableStringValueAdapter.fromJson(reader)
          // Clear bit 3: cardPassword was present, so its default is not used.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardType", "cardType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when cardPassword was read: -1 with bit 3 cleared is 0xfffffff7, so no default is
    // needed.
    if (mask0 == 0xfffffff7.toInt()) {
      return PaymentCardItem(
          cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
          expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "expiryYear", reader),
          expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiryMonth", reader),
          cardPassword = cardPassword,
          cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader)
      )
    } else {
      // Some defaults apply: call the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<PaymentCardItem> = this.constructorRef
          ?: PaymentCardItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, StringValue::class.java, CardType::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent required keys throw here, after endObject; a mask of -1 selects the cardPassword
      // default, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
          expiryYear ?: throw Util.missingProperty("expiryYear", "expiryYear", reader),
          expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiryMonth", reader),
          cardPassword,
          cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentCardItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("expiryYear")
    stringAdapter.toJson(writer, value_.expiryYear)
    writer.name("expiryMonth")
    stringAdapter.toJson(writer, value_.expiryMonth)
    writer.name("cardPassword")
    nullableStringValueAdapter.toJson(writer, value_.cardPassword)
    writer.name("cardType")
    cardTypeAdapter.toJson(writer, value_.cardType)
    writer.endObject()
  }
}
