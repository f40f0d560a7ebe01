/*
 * Converts CorpCardAdminView to and from JSON with Moshi, handing each field to an adapter
 * obtained from the Moshi instance at construction. Reading walks the object once, matches names
 * by their position in the options list, and records in a bit mask which fields appeared. Writing
 * always emits both names, even when their values are null.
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

class CorpCardAdminViewJsonAdapter(moshi: Moshi) : JsonAdapter<CorpCardAdminView>() {
  /**
   * Caches the reflective defaults constructor. It is volatile so other threads see it once set,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CorpCardAdminView>? = null

  /**
   * The index order here must match the when branches in fromJson: 0 is card, 1 is listCorpGroups.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card",
      "listCorpGroups")

  private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
      moshi.adapter(PaymentCard::class.java, emptySet(), "card")

  private val nullableListOfCorpGroupAdapter: JsonAdapter<List<CorpGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CorpGroup::class.java),
      emptySet(), "listCorpGroups")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CorpCardAdminView").append(')') }

  override fun fromJson(reader: JsonReader): CorpCardAdminView {
    var card: PaymentCard? = null
    var listCorpGroups: List<CorpGroup>? = null
    // Each property read clears its bit; if all were read, the primary constructor is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          card = nullablePaymentCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          listCorpGroups = nullableListOfCorpGroupAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown names and their values are skipped, so extra fields do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys appeared. For example, if only card is present the
    // mask stays 0xfffffffe, and its set bit 1 makes the defaults constructor fill listCorpGroups
    // with its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      CorpCardAdminView(
        card = card,
        listCorpGroups = listCorpGroups
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: CorpCardAdminView::class.java.getDeclaredConstructor(PaymentCard::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(card, listCorpGroups, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CorpCardAdminView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    nullablePaymentCardAdapter.toJson(writer, value_.card)
    writer.name("listCorpGroups")
    nullableListOfCorpGroupAdapter.toJson(writer, value_.listCorpGroups)
    writer.endObject()
  }
}
