/*
 * Converts ChargedItem to and from a JSON object with Moshi, using one property adapter per field
 * obtained from the Moshi instance at construction. fromJson reads names in any order into local
 * nullable variables and records in a bit mask whether description and drivingFee, the two
 * parameters with defaults, appeared. It then builds the item either through the plain constructor
 * or through a cached reflective constructor that fills in defaults. toJson writes all seven
 * properties back in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.price.ChargedChargeSubType
import kr.mellevo.protocol.server.price.ChargedChargeType

public class ChargedItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChargedItem>() {
  /**
   * The index of each name here is the number matched in fromJson's when branches (0 is name, 6 is
   * drivingFee), so reordering this list changes which variable receives each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "price", "description",
      "createdAt", "chargeType", "chargeSubType", "drivingFee")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "price")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "description")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "createdAt")

  private val chargedChargeTypeAdapter: JsonAdapter<ChargedChargeType> =
      moshi.adapter(ChargedChargeType::class.java, emptySet(), "chargeType")

  private val chargedChargeSubTypeAdapter: JsonAdapter<ChargedChargeSubType> =
      moshi.adapter(ChargedChargeSubType::class.java, emptySet(), "chargeSubType")

  private val nullableDrivingFeeChargedItemAdapter: JsonAdapter<DrivingFeeChargedItem?> =
      moshi.adapter(DrivingFeeChargedItem::class.java, emptySet(), "drivingFee")

  /**
   * Looked up on first use by the reflective path and then reused; two threads racing on the first
   * call may each look it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChargedItem>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ChargedItem)"

  public override fun fromJson(reader: JsonReader): ChargedItem {
    var name: String? = null
    var price: Int? = null
    var description: StringValue? = null
    var createdAt: Long? = null
    var chargeType: ChargedChargeType? = null
    var chargeSubType: ChargedChargeSubType? = null
    var drivingFee: DrivingFeeChargedItem? = null
    // Each cleared bit marks a parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws unexpectedNull here, while an absent
        // field fails later with missingProperty; a repeated name simply overwrites the earlier
        // value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        2 -> {
          description = nullableStringValueAdapter.fromJson(reader)
          // Clears bit 2 (value 4), matching description as the third constructor parameter; it is
          // cleared even when the JSON value is null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        4 -> chargeType = chargedChargeTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chargeType", "chargeType", reader)
        5 -> chargeSubType = chargedChargeSubTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("chargeSubType", "chargeSubType", reader)
        6 -> {
          drivingFee = nullableDrivingFeeChargedItemAdapter.fromJson(reader)
          // Clears bit 6 (value 64), matching drivingFee as the seventh constructor parameter.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffbb is -1 with bits 2 and 6 cleared, so this holds only when both description and
    // drivingFee were present. For example, JSON with description but no drivingFee leaves mask0
    // at 0xfffffffb, which does not match and sends the reflective path.
    if (mask0 == 0xffffffbb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return ChargedItem(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          description = description,
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          chargeType = chargeType ?: throw Util.missingProperty("chargeType", "chargeType", reader),
          chargeSubType = chargeSubType ?: throw Util.missingProperty("chargeSubType",
              "chargeSubType", reader),
          drivingFee = drivingFee
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChargedItem> = this.constructorRef ?:
          ChargedItem::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, StringValue::class.java, Long::class.javaPrimitiveType,
          ChargedChargeType::class.java, ChargedChargeSubType::class.java,
          DrivingFeeChargedItem::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are still checked first; mask0 goes in as the trailing int, and each bit
      // still set tells the constructor to use that parameter's default, followed by a null marker
      // argument.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          description,
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          chargeType ?: throw Util.missingProperty("chargeType", "chargeType", reader),
          chargeSubType ?: throw Util.missingProperty("chargeSubType", "chargeSubType", reader),
          drivingFee,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ChargedItem?) {
    if (value == null) {
      // Null items are rejected here, so callers holding nullable values must wrap the adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null description or drivingFee, so the output always
    // carries all seven names in the same order that options lists them.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.name("description")
    nullableStringValueAdapter.toJson(writer, value.description)
    writer.name("createdAt")
    longAdapter.toJson(writer, value.createdAt)
    writer.name("chargeType")
    chargedChargeTypeAdapter.toJson(writer, value.chargeType)
    writer.name("chargeSubType")
    chargedChargeSubTypeAdapter.toJson(writer, value.chargeSubType)
    writer.name("drivingFee")
    nullableDrivingFeeChargedItemAdapter.toJson(writer, value.drivingFee)
    writer.endObject()
  }
}
