/*
 * Converts GetPaymentCardsResult to and from a JSON object with the keys "cards" and
 * "isMemberBirthIdentified", using value adapters taken from the given Moshi instance. fromJson
 * records in a bit mask which defaultable properties appeared. It uses the primary constructor
 * when all of them did, and otherwise a reflectively found defaults constructor that it caches in
 * constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetPaymentCardsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPaymentCardsResult>() {
  /**
   * Key order fixes what selectName returns: 0 for "cards", 1 for "isMemberBirthIdentified", -1
   * for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cards", "isMemberBirthIdentified")

  private val nullableListOfPaymentCardAdapter: JsonAdapter<List<PaymentCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentCard::class.java), emptySet(),
      "cards")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMemberBirthIdentified")

  /**
   * Filled on the first fromJson that needs defaults; a race between threads at worst repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetPaymentCardsResult>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(GetPaymentCardsResult)"

  public override fun fromJson(reader: JsonReader): GetPaymentCardsResult {
    var cards: List<PaymentCard>? = null
    var isMemberBirthIdentified: Boolean? = null
    // Bit 0 stays set while "cards" is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cards = nullableListOfPaymentCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails after
        // the loop with missingProperty.
        1 -> isMemberBirthIdentified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMemberBirthIdentified", "isMemberBirthIdentified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: mask0 starts at -1 with all bits set, and reading "cards" clears bit 0, leaving -2,
    // so equality means no default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetPaymentCardsResult(
          cards = cards,
          isMemberBirthIdentified = isMemberBirthIdentified ?: throw
              Util.missingProperty("isMemberBirthIdentified", "isMemberBirthIdentified", reader)
      )
    }
    // Defaults are needed, so the synthetic defaults constructor is invoked reflectively.
    val localConstructor: Constructor<GetPaymentCardsResult> = this.constructorRef
        ?: GetPaymentCardsResult::class.java.getDeclaredConstructor(List::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the defaults constructor which parameters to default (bit 0 for cards), and
    // null fills the marker slot.
    return localConstructor.newInstance(
        cards,
        isMemberBirthIdentified ?: throw
            Util.missingProperty("isMemberBirthIdentified", "isMemberBirthIdentified", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetPaymentCardsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    nullableListOfPaymentCardAdapter.toJson(writer, value_.cards)
    writer.name("isMemberBirthIdentified")
    booleanAdapter.toJson(writer, value_.isMemberBirthIdentified)
    writer.endObject()
  }
}
