/*
 * Reads and writes a CorpGroup as JSON, where five keys are required and cardId may be absent or
 * null. fromJson records whether cardId appeared in a bit mask. If it did, fromJson calls the
 * public constructor; if not, it calls a constructor that takes the mask and a marker argument, so
 * the class supplies the default for cardId. That constructor is found by reflection on first need
 * and cached in a volatile field that later calls reuse. toJson writes all six keys in the order
 * of options.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType

public class CorpGroupJsonAdapter(moshi: Moshi) : JsonAdapter<CorpGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "corpId", "name", "type",
      "cardType", "cardId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<CorpGroup.Type> = moshi.adapter(CorpGroup.Type::class.java,
      emptySet(), "type")

  private val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter(CardType::class.java,
      emptySet(), "cardType")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "cardId")

  /**
   * Set only after a successful lookup. Two threads racing on first use may each do the lookup,
   * and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CorpGroup>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CorpGroup").append(')') }

  public override fun fromJson(reader: JsonReader): CorpGroup {
    // All 32 bits start set, so every defaultable parameter counts as absent. Bit 5 stands for
    // cardId, the sixth constructor parameter.
    var mask0 = -1
    var id: String? = null
    var corpId: String? = null
    var name: String? = null
    var type: CorpGroup.Type? = null
    var cardType: CardType? = null
    var cardId: StringValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> corpId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("corpId", "corpId",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        3 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        4 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw unexpectedNull("cardType",
            "cardType", reader)
        5 -> {
          // Unlike the other keys, a JSON null is accepted here and stored as null.
          cardId = nullableStringValueAdapter.fromJson(reader)
          // Clear bit 5: cardId was given explicitly.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 5 cleared equals 0xffffffdf, so this holds exactly when the cardId key was
    // present, even as null. For example, an object with "cardId":null takes this branch and
    // passes null rather than the default.
    if (mask0 == 0xffffffdf.toInt()) {
      // Every parameter with a default was given, so call the constructor directly.
      return CorpGroup(
          id = id ?: throw missingProperty("id", "id", reader),
          corpId = corpId ?: throw missingProperty("corpId", "corpId", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          type = type ?: throw missingProperty("type", "type", reader),
          cardType = cardType ?: throw missingProperty("cardType", "cardType", reader),
          cardId = cardId
        )
    } else {
      // Use the synthetic defaults constructor so missing values get their defaults.
      val localConstructor: Constructor<CorpGroup> = this.constructorRef
          ?: CorpGroup::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, CorpGroup.Type::class.java, CardType::class.java,
          StringValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is still -1 here, so its set bit 5 makes the constructor ignore the passed cardId,
      // which is null, and use its own default. The trailing null fills the marker parameter.
      // Required keys are checked first, as in the direct branch.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          corpId ?: throw missingProperty("corpId", "corpId", reader),
          name ?: throw missingProperty("name", "name", reader),
          type ?: throw missingProperty("type", "type", reader),
          cardType ?: throw missingProperty("cardType", "cardType", reader),
          cardId,
          mask0,
          null
        )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CorpGroup?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("corpId")
    stringAdapter.toJson(writer, value_.corpId)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("type")
    typeAdapter.toJson(writer, value_.type)

    writer.name("cardType")
    cardTypeAdapter.toJson(writer, value_.cardType)

    writer.name("cardId")
    nullableStringValueAdapter.toJson(writer, value_.cardId)

    writer.endObject()
  }
}
