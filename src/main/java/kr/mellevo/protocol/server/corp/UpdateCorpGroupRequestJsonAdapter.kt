/*
 * Converts UpdateCorpGroupRequest to and from JSON with Moshi. fromJson reads the object once and
 * matches each key against options by index. It hands each value to a per-type adapter and records
 * in a bitmask which optional properties appeared. If all three optional keys were present, it
 * calls the primary constructor; otherwise it reflectively calls the Kotlin defaults constructor
 * with that mask, so absent properties take their declared defaults. toJson writes all five keys
 * in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType

class UpdateCorpGroupRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCorpGroupRequest>() {
  /**
   * The order of keys here fixes the indexes that selectName returns, and the when branches in
   * fromJson depend on them; -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId", "cardType",
      "name", "cardId", "corpGroupCarCugId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpGroupId")

  private val cardTypeAdapter: JsonAdapter<CardType> =
      moshi.adapter(CardType::class.java, emptySet(), "cardType")

  /**
   * One adapter serves both name and cardId, since both are StringValue?.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "corpGroupCarCugId")

  @Volatile
  private var constructorRef: Constructor<UpdateCorpGroupRequest>? = null

  override fun fromJson(reader: JsonReader): UpdateCorpGroupRequest {
    var corpGroupId: String? = null
    var cardType: CardType? = null
    var name: StringValue? = null
    var cardId: StringValue? = null
    var corpGroupCarCugId: List<String>? = null
    // Bits of optional properties that were read are cleared; the rest take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here, while a key that never appears fails after
        // the loop with missingProperty.
        0 -> corpGroupId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("corpGroupId", "corpGroupId", reader)
        1 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType",
            "cardType", reader)
        2 -> {
          name = nullableStringValueAdapter.fromJson(reader)
          // Clears bit 2, which matches name's position among the constructor parameters; cardId
          // and corpGroupCarCugId clear bits 3 and 4. A JSON null still counts as present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cardId = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          corpGroupCarCugId = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so this branch runs only when all three
    // optional keys were read. For example, if only name was sent, mask0 is 0xfffffffb and the
    // else branch runs.
    if (mask0 == 0xffffffe3.toInt()) {
      return UpdateCorpGroupRequest(
          corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId",
              reader),
          cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
          name = name,
          cardId = cardId,
          corpGroupCarCugId = corpGroupCarCugId
      )
    } else {
      // The lookup lists the five property types, then the Int mask and the marker type, which
      // together identify the defaults constructor.
      val localConstructor: Constructor<UpdateCorpGroupRequest> = this.constructorRef
          ?: UpdateCorpGroupRequest::class.java.getDeclaredConstructor(String::class.java,
          CardType::class.java, StringValue::class.java, StringValue::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Each bit still set in mask0 tells the constructor to ignore the null passed for that
      // property and use its default instead; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
          cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
          name,
          cardId,
          corpGroupCarCugId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCorpGroupRequest?) {
    // A null value is rejected here; callers who need to write null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written whatever their values, so the set of keys in the output does not
    // depend on which optional fields are set.
    writer.beginObject()
    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value_.corpGroupId)
    writer.name("cardType")
    cardTypeAdapter.toJson(writer, value_.cardType)
    writer.name("name")
    nullableStringValueAdapter.toJson(writer, value_.name)
    writer.name("cardId")
    nullableStringValueAdapter.toJson(writer, value_.cardId)
    writer.name("corpGroupCarCugId")
    nullableListOfStringAdapter.toJson(writer, value_.corpGroupCarCugId)
    writer.endObject()
  }

  /**
   * Returns GeneratedJsonAdapter(UpdateCorpGroupRequest); 51 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UpdateCorpGroupRequest").append(')') }
}
