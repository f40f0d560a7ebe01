/*
 * Converts RegisterPaymentCardParams to and from JSON with Moshi, using one nested adapter per
 * property type. Reading stores each known key in a local and tracks in a bit mask which
 * properties with defaults were present. It then uses either the plain constructor or a cached
 * reflective one that fills in the defaults. Writing emits all four names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.BoolValue
import kr.mellevo.protocol.StringValue

public class RegisterPaymentCardParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPaymentCardParams>() {
  /**
   * The index of each name here is the selectName result handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentCard",
      "certificationNumber",
      "cardNick",
      "useDefault")

  private val nullablePaymentCardItemAdapter: JsonAdapter<PaymentCardItem?> =
      moshi.adapter(PaymentCardItem::class.java, emptySet(), "paymentCard")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "certificationNumber")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "cardNick")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> =
      moshi.adapter(BoolValue::class.java, emptySet(), "useDefault")

  @Volatile
  private var constructorRef: Constructor<RegisterPaymentCardParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RegisterPaymentCardParams)"

  override fun fromJson(reader: JsonReader): RegisterPaymentCardParams {
    var paymentCard: PaymentCardItem? = null
    var certificationNumber: String? = null
    var cardNick: StringValue? = null
    var useDefault: BoolValue? = null
    // All bits start set. Clearing bit 0, 2 or 3 marks paymentCard, cardNick or useDefault as
    // present, even when the JSON value is null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentCard = nullablePaymentCardItemAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // certificationNumber has no default and no bit, so an explicit JSON null fails at once.
        1 ->
          certificationNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("certificationNumber", "certificationNumber", reader)
        2 -> {
          cardNick = nullableStringValueAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          useDefault = nullableBoolValueAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Example: with all three defaulted keys present, bits 0, 2 and 3 are cleared and -1 becomes
    // 0xfffffff2, with bit 1 still set.
    reader.endObject()
    // Every parameter with a default value was read, so the primary constructor can be used
    if (mask == 0xfffffff2.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RegisterPaymentCardParams(
        paymentCard,
        certificationNumber ?: throw Util.missingProperty("certificationNumber",
            "certificationNumber", reader),
        cardNick,
        useDefault
      )
    }
    // If cardNick is omitted, bit 2 stays set and mask is 0xfffffff6, so this constructor receives
    // the mask and applies the default for cardNick.
    val localConstructor: Constructor<RegisterPaymentCardParams> = this.constructorRef ?:
        RegisterPaymentCardParams::class.java.getDeclaredConstructor(PaymentCardItem::class.java,
            String::class.java, StringValue::class.java, BoolValue::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, and a missing
    // certificationNumber throws before the call.
    return localConstructor.newInstance(
        paymentCard,
        certificationNumber ?: throw Util.missingProperty("certificationNumber", "certificationNumber",
            reader),
        cardNick,
        useDefault,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterPaymentCardParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are not skipped; each is handed to its nested adapter as it is.
    writer.beginObject()
    writer.name("paymentCard")
    nullablePaymentCardItemAdapter.toJson(writer, value_.paymentCard)
    writer.name("certificationNumber")
    stringAdapter.toJson(writer, value_.certificationNumber)
    writer.name("cardNick")
    nullableStringValueAdapter.toJson(writer, value_.cardNick)
    writer.name("useDefault")
    nullableBoolValueAdapter.toJson(writer, value_.useDefault)
    writer.endObject()
  }
}
