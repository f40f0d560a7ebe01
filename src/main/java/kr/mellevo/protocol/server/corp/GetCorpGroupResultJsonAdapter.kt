/*
 * Converts GetCorpGroupResult to and from a JSON object with the keys group, card and listCarCugs.
 * Each value is handed to a nested Moshi adapter that is fetched once in the constructor. fromJson
 * matches names against a prebuilt options table, so the indices 0 to 2 must follow the key order
 * given to Options.of. toJson names all three keys every time, in the same order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.mellevo.protocol.server.PaymentCard

class GetCorpGroupResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpGroupResult>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("group", "card", "listCarCugs")

  /**
   * The last argument is the field name that Moshi uses in error messages from this delegate.
   */
  private val nullableCorpGroupAdapter: JsonAdapter<CorpGroup?> =
      moshi.adapter<CorpGroup?>(CorpGroup::class.java, emptySet(), "group")

  private val nullablePaymentCardAdapter: JsonAdapter<PaymentCard?> =
      moshi.adapter<PaymentCard?>(PaymentCard::class.java, emptySet(), "card")

  /**
   * newParameterizedType builds List<CorpGroupCarCug>, so Moshi resolves an element adapter
   * instead of a raw list.
   */
  private val nullableListOfCorpGroupCarCugAdapter: JsonAdapter<List<CorpGroupCarCug>?> =
      moshi.adapter<List<CorpGroupCarCug>?>(Types.newParameterizedType(List::class.java,
      CorpGroupCarCug::class.java), emptySet(), "listCarCugs")

  override fun fromJson(reader: JsonReader): GetCorpGroupResult {
    // Missing keys leave these null, which matches the constructor defaults, and a repeated key
    // keeps its last value.
    var group: CorpGroup? = null
    var card: PaymentCard? = null
    var listCarCugs: List<CorpGroupCarCug>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> group = nullableCorpGroupAdapter.fromJson(reader)
        1 -> card = nullablePaymentCardAdapter.fromJson(reader)
        2 -> listCarCugs = nullableListOfCorpGroupCarCugAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCorpGroupResult(
        group = group,
        card = card,
        listCarCugs = listCarCugs
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCorpGroupResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    // A null value goes to the delegate as well, so whether it appears in the output depends on
    // the writer's serializeNulls setting.
    nullableCorpGroupAdapter.toJson(writer, value_.group)
    writer.name("card")
    nullablePaymentCardAdapter.toJson(writer, value_.card)
    writer.name("listCarCugs")
    nullableListOfCorpGroupCarCugAdapter.toJson(writer, value_.listCarCugs)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetCorpGroupResult)"
}
