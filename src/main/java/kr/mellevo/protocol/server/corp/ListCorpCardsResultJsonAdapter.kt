/*
 * Reads and writes ListCorpCardsResult as JSON through Moshi, handing its single field to a
 * List<PaymentCard> adapter. fromJson records in a bit mask whether listCards appeared. If it did,
 * the primary constructor is called; otherwise a synthetic defaults constructor, found by
 * reflection and cached in constructorRef, applies the class default. toJson always writes the
 * listCards name.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.PaymentCard

public class ListCorpCardsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpCardsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listCards")

  private val nullableListOfPaymentCardAdapter: JsonAdapter<List<PaymentCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentCard::class.java),
      emptySet(), "listCards")

  @Volatile
  private var constructorRef: Constructor<ListCorpCardsResult>? = null

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ListCorpCardsResult").append(')') }

  public override fun fromJson(reader: JsonReader): ListCorpCardsResult {
    var listCards: List<PaymentCard>? = null
    // -1 marks the only defaultable parameter, bit 0, as still defaulted.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          listCards = nullableListOfPaymentCardAdapter.fromJson(reader)
          // This sets mask0 to -2 even for an explicit JSON null, so null is passed in rather than
          // the default.
          mask0 = mask0 and (0.inv() and 0x1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an empty object {} leaves mask0 at -1 and takes the defaults branch, while
    // {"listCards":[]} gives -2 and calls the constructor directly.
    return if (mask0 == (0.inv() and 0x1.inv())) {
      ListCorpCardsResult(
        listCards = listCards
      )
    } else {
      // Some defaults were used: go through the synthetic defaults constructor.
      val localConstructor: Constructor<ListCorpCardsResult> = this.constructorRef
          ?: ListCorpCardsResult::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Because the cache is volatile, concurrent first calls may each look up the constructor
          // before one stores it; every lookup yields an equivalent constructor.
          this.constructorRef = it }
      localConstructor.newInstance(listCards, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ListCorpCardsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listCards")
    nullableListOfPaymentCardAdapter.toJson(writer, value_.listCards)
    writer.endObject()
  }
}
