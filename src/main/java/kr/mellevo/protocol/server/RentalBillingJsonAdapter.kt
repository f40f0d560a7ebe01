/*
 * Converts RentalBilling to and from a JSON object with the keys insuranceId, cardId and
 * discountOptions. fromJson reads the keys in any order into locals and records in a bitmask
 * whether discountOptions appeared. It checks the two required strings only after the object
 * closes. It then calls the primary constructor when discountOptions was supplied, or otherwise
 * the reflective defaults constructor cached in constructorRef. toJson writes all three keys in a
 * fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RentalBillingJsonAdapter(moshi: Moshi) : JsonAdapter<RentalBilling>() {
  /**
   * Indices 0, 1 and 2 of these names are the branches matched in fromJson, so their order must
   * stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("insuranceId", "cardId",
      "discountOptions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "insuranceId")

  private val nullableListOfRentalDiscountOptionAdapter:
      JsonAdapter<List<RentalDiscountOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RentalDiscountOption::class.java),
      emptySet(), "discountOptions")

  @Volatile
  private var constructorRef: Constructor<RentalBilling>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RentalBilling").append(')') }

  override fun fromJson(reader: JsonReader): RentalBilling {
    var insuranceId: String? = null
    var cardId: String? = null
    var discountOptions: List<RentalDiscountOption>? = null
    // Every bit starts set, which means "use the default"; bit 2 stands for discountOptions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a null discountOptions is accepted.
        0 -> insuranceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("insuranceId",
            "insuranceId", reader)
        1 -> cardId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardId", "cardId",
            reader)
        2 -> {
          discountOptions = nullableListOfRentalDiscountOptionAdapter.fromJson(reader)
          // Clears bit 2, so -1 becomes 0xfffffffb, even when the value read was null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when discountOptions was present, so no parameter needs its default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RentalBilling(
        insuranceId = insuranceId ?: throw missingProperty("insuranceId", "insuranceId", reader),
        cardId = cardId ?: throw missingProperty("cardId", "cardId", reader),
        discountOptions = discountOptions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RentalBilling> = this.constructorRef ?:
          RentalBilling::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With mask0 still -1, the constructor applies the default for discountOptions; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          insuranceId ?: throw missingProperty("insuranceId", "insuranceId", reader),
          cardId ?: throw missingProperty("cardId", "cardId", reader),
          discountOptions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentalBilling?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("insuranceId")
    stringAdapter.toJson(writer, value_.insuranceId)
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("discountOptions")
    nullableListOfRentalDiscountOptionAdapter.toJson(writer, value_.discountOptions)
    writer.endObject()
  }
}
