/*
 * Reads and writes RentalDiscount as a JSON object with seven named properties, handing each value
 * to a Moshi adapter built once in the constructor. fromJson gathers properties in any order into
 * local variables, skips unknown names, and records in mask0 which of the defaultable properties
 * (iconUrl, error, coupon) appeared. If all three appeared, it calls the primary constructor
 * directly. Otherwise it calls the defaults constructor reflectively and caches that Constructor
 * in constructorRef. toJson always writes all seven names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class RentalDiscountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentalDiscount>() {
  /**
   * The order of these names fixes the indices that selectName returns, so it must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "iconUrl", "title",
      "message", "amount", "error", "coupon")

  private val discountTypeAdapter: JsonAdapter<DiscountType> = moshi.adapter(DiscountType::class.java,
      emptySet(), "type")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "iconUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val nullableRentalDiscountErrorAdapter: JsonAdapter<RentalDiscountError?> =
      moshi.adapter(RentalDiscountError::class.java, emptySet(), "error")

  private val nullableCouponDiscountOptionAdapter: JsonAdapter<CouponDiscountOption?> =
      moshi.adapter(CouponDiscountOption::class.java, emptySet(), "coupon")

  public override fun toString(): String = "GeneratedJsonAdapter(RentalDiscount)"

  @Volatile
  private var constructorRef: Constructor<RentalDiscount>? = null

  public override fun fromJson(reader: JsonReader): RentalDiscount {
    var type: DiscountType? = null
    var iconUrl: StringValue? = null
    var title: String? = null
    var message: String? = null
    var amount: Int? = null
    var error: RentalDiscountError? = null
    var coupon: CouponDiscountOption? = null
    // Starts with every bit set, and each defaultable property that appears clears its own bit; a
    // bit still set tells the defaults constructor to use that parameter's default value.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required properties reject an explicit JSON null here, while a property that is absent
        // altogether is caught after endObject by missingProperty.
        0 -> type = discountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> {
          iconUrl = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        4 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        5 -> {
          error = nullableRentalDiscountErrorAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          coupon = nullableCouponDiscountOptionAdapter.fromJson(reader)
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
    // Clearing all three bits from -1 gives 0xffffff9d, so equality means iconUrl, error and
    // coupon were all present in the JSON, even if their values were null.
    if (mask0 == 0xffffff9d.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RentalDiscount(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          iconUrl = iconUrl,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          error = error,
          coupon = coupon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RentalDiscount> = constructorRef ?:
          RentalDiscount::class.java.getDeclaredConstructor(DiscountType::class.java,
          StringValue::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, RentalDiscountError::class.java, CouponDiscountOption::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Arguments follow the constructor's parameter order, then mask0 and a null marker
      // placeholder; required values are still checked, so a missing type, title, message or
      // amount throws before construction.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          iconUrl,
          title ?: throw Util.missingProperty("title", "title", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          error,
          coupon,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RentalDiscount?) {
    // Null is rejected outright, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written, nullable ones included, in the same order as the options
    // list.
    writer.beginObject()
    writer.name("type")
    discountTypeAdapter.toJson(writer, value_.type)
    writer.name("iconUrl")
    nullableStringValueAdapter.toJson(writer, value_.iconUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("error")
    nullableRentalDiscountErrorAdapter.toJson(writer, value_.error)
    writer.name("coupon")
    nullableCouponDiscountOptionAdapter.toJson(writer, value_.coupon)
    writer.endObject()
  }
}
