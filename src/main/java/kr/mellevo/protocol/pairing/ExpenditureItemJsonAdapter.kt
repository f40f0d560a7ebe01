/*
 * Reads and writes ExpenditureItem as a JSON object with the keys type, name, amount and
 * description, passing each value to an adapter obtained from the given Moshi. fromJson accepts
 * the keys in any order and records in a bit mask whether description appeared, and that mask
 * decides how the object is built. toJson always writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.pairing.ExpenditureItem.Type

public class ExpenditureItemJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenditureItem>() {
  /**
   * selectName returns a key's position in this list, so the order must match the 0 to 3 branches
   * in fromJson; keys not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "amount",
      "description")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<ExpenditureItem>? = null

  /**
   * 37 is the exact length of the text: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ExpenditureItem").append(')') }

  public override fun fromJson(reader: JsonReader): ExpenditureItem {
    var type: Type? = null
    var name: String? = null
    var amount: Int? = null
    var description: StringValue? = null
    // Bit 3 is cleared once "description" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for type, name or amount throws at once, while an absent key is
        // reported only after endObject, by missingProperty.
        0 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> amount = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("amount", "amount", reader)
        3 -> {
          // Unlike the other keys, an explicit null is accepted here and still clears the bit, so
          // a null description differs from an absent one.
          description = nullableStringValueAdapter.fromJson(reader)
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
    // Example: with only type, name and amount present, mask0 stays -1 and the else branch runs;
    // adding "description": null makes mask0 0xfffffff7 (-9), so this branch runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // Every parameter with a default value was present, so the primary constructor is used.
      return ExpenditureItem(
          type = type ?: throw missingProperty("type", "type", reader),
          name = name ?: throw missingProperty("name", "name", reader),
          amount = amount ?: throw missingProperty("amount", "amount", reader),
          description = description
      )
    } else {
      // Missing defaults are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<ExpenditureItem> = this.constructorRef
          ?: ExpenditureItem::class.java.getDeclaredConstructor(Type::class.java,
          String::class.java, Int::class.javaPrimitiveType, StringValue::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // A set bit 3 in mask0 makes this constructor use the default for description; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          type ?: throw missingProperty("type", "type", reader),
          name ?: throw missingProperty("name", "name", reader),
          amount ?: throw missingProperty("amount", "amount", reader),
          description,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ExpenditureItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("description")
    nullableStringValueAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
