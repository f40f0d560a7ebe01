/*
 * Converts CorpGroupAdminView to and from a JSON object with the keys group, memberCount, cugCount
 * and card, passing each value to an adapter taken from the Moshi instance at construction.
 * fromJson reads the object in one pass, matching names by position in options. While it reads, it
 * records in a bit mask which of the defaultable fields, group and card, were seen. That mask
 * decides whether the primary constructor is called or the reflective default-argument
 * constructor, which is cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.PaymentCard

public class CorpGroupAdminViewJsonAdapter(moshi: Moshi) :
    JsonAdapter<CorpGroupAdminView>() {
  /**
   * The order matters: selectName returns the position of a matched name here, so cases 0 to 3 in
   * fromJson map to these keys in this order, and any other name yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("group", "memberCount", "cugCount", "card")

  private val nullableCorpGroupAdapter: JsonAdapter<CorpGroup?> =
      moshi.adapter(CorpGroup::class.java, emptySet(), "group")

  /**
   * One adapter serves both memberCount and cugCount, which must each be a non-null int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "memberCount")

  private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
      moshi.adapter(PaymentCard::class.java, emptySet(), "card")

  @Volatile
  private var constructorRef: Constructor<CorpGroupAdminView>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CorpGroupAdminView)"

  override fun fromJson(reader: JsonReader): CorpGroupAdminView {
    reader.beginObject()
    var group: CorpGroup? = null
    var memberCount: Int? = null
    var cugCount: Int? = null
    var card: PaymentCard? = null
    // Every bit starts set, and a set bit tells the synthetic constructor to use that parameter's
    // default. Reading group clears bit 0 and reading card clears bit 3.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          group = nullableCorpGroupAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default instead of falling back to it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null throws here at once, while an absent key is reported only after the loop;
          // a repeated key keeps the last value read.
          memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount",
              "memberCount", reader)
        }
        2 -> {
          cugCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cugCount",
              "cugCount", reader)
        }
        3 -> {
          card = nullablePaymentCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both group and card read, -1 and ~1 and ~8 gives 0xfffffff6 and the direct
    // call. If card is absent, bit 3 stays set, the mask is 0xfffffffe, and the reflective path
    // runs.
    return if (mask0 == 0xfffffff6.toInt()) {
      // All parameters with defaults are present, call the primary constructor directly
      @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
      CorpGroupAdminView(
        group = group,
        memberCount = memberCount ?: throw Util.missingProperty("memberCount", "memberCount",
            reader),
        cugCount = cugCount ?: throw Util.missingProperty("cugCount", "cugCount", reader),
        card = card
      )
    } else {
      // Some parameters with defaults are absent: reflectively call the synthetic constructor,
      // whose mask argument marks which parameters take their default values
      @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
      val localConstructor = constructorRef ?: CorpGroupAdminView::class.java.getDeclaredConstructor(
          CorpGroup::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          PaymentCard::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also{ constructorRef = it }
      // The arguments follow the signature looked up above: the four fields, then the mask, then
      // null for the marker parameter. A missing memberCount or cugCount throws before the call.
      localConstructor.newInstance(
          group,
          memberCount ?: throw Util.missingProperty("memberCount", "memberCount", reader),
          cugCount ?: throw Util.missingProperty("cugCount", "cugCount", reader),
          card,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CorpGroupAdminView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written on every call, and group and card go to their nullable adapters
    // even when they are null.
    writer.beginObject()
    writer.name("group")
    nullableCorpGroupAdapter.toJson(writer, value_.group)
    writer.name("memberCount")
    intAdapter.toJson(writer, value_.memberCount)
    writer.name("cugCount")
    intAdapter.toJson(writer, value_.cugCount)
    writer.name("card")
    nullablePaymentCardAdapter.toJson(writer, value_.card)
    writer.endObject()
  }
}
