/*
 * Moshi JSON conversion for CreditDiscountOption, handing creditUsage to an Int adapter and
 * useCreditAfterBoarding to a nullable BoolValue adapter. fromJson reads fields by name into
 * locals and uses a bitmask to record whether the defaulted parameter appeared. If it appeared,
 * the primary constructor is called directly. If not, Kotlin's default-arguments constructor is
 * looked up by reflection, cached in constructorRef, and invoked. toJson writes both fields in a
 * fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.BoolValue
import java.lang.reflect.Constructor

/**
 * @see CreditDiscountOption
 */
class CreditDiscountOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditDiscountOption>() {
  /**
   * The order of names sets the indices selectName returns: 0 for creditUsage, 1 for
   * useCreditAfterBoarding, -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creditUsage",
      "useCreditAfterBoarding")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "creditUsage")

  private val nullableBoolValueAdapter: JsonAdapter<BoolValue?> = moshi.adapter(BoolValue::class.java,
      emptySet(), "useCreditAfterBoarding")

  @Volatile
  private var constructorRef: Constructor<CreditDiscountOption>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreditDiscountOption)"

  override fun fromJson(reader: JsonReader): CreditDiscountOption {
    // All bits set means every optional parameter takes its default; bit 1 is
    // useCreditAfterBoarding.
    var mask0 = -1
    var creditUsage: Int? = null
    var useCreditAfterBoarding: BoolValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          creditUsage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditUsage",
              "creditUsage", reader)
        }
        1 -> {
          useCreditAfterBoarding = nullableBoolValueAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so an explicit null
          // overrides the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when useCreditAfterBoarding was read, so both values can go
    // straight to the primary constructor; for example, {"creditUsage":3} leaves the mask at -1
    // and falls through.
    if (mask0 == 0xfffffffd.toInt()) {
      return CreditDiscountOption(
          creditUsage = creditUsage ?: throw Util.missingProperty("creditUsage", "creditUsage",
              reader),
          useCreditAfterBoarding = useCreditAfterBoarding
      )
    }
    val localConstructor: Constructor<CreditDiscountOption> = this.constructorRef ?:
        CreditDiscountOption::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        BoolValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Mask -1 tells the default-arguments constructor to use its default for
    // useCreditAfterBoarding; a missing creditUsage still throws.
    return localConstructor.newInstance(
        creditUsage ?: throw Util.missingProperty("creditUsage", "creditUsage", reader),
        useCreditAfterBoarding,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditDiscountOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditUsage")
    intAdapter.toJson(writer, value_.creditUsage)
    writer.name("useCreditAfterBoarding")
    nullableBoolValueAdapter.toJson(writer, value_.useCreditAfterBoarding)
    writer.endObject()
  }
}
