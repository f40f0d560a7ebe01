/*
 * Converts RentalDiscountOption to and from a JSON object with the keys type, coupon,
 * sktMembership and credit, handing each value to a Moshi adapter that is built once in the
 * constructor. fromJson accepts the keys in any order and records in a bit mask which of the three
 * optional keys were read. It then calls the primary constructor directly, or, when some were
 * absent, calls a reflected constructor that takes the mask so absent parameters get their
 * declared defaults. That reflected constructor is looked up on first need and cached in a
 * volatile field, and toJson writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RentalDiscountOptionJsonAdapter(moshi: Moshi) : JsonAdapter<RentalDiscountOption>() {
  /**
   * Indexes 0 to 3 follow this key order, and they are the values the when branches in fromJson
   * match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coupon", "sktMembership",
      "credit")

  private val discountTypeAdapter: JsonAdapter<DiscountType> =
      moshi.adapter(DiscountType::class.java, emptySet(), "type")

  private val nullableCouponDiscountOptionAdapter: JsonAdapter<CouponDiscountOption?> =
      moshi.adapter(CouponDiscountOption::class.java, emptySet(), "coupon")

  private val nullableSktMembershipDiscountOptionAdapter: JsonAdapter<SktMembershipDiscountOption?> =
      moshi.adapter(SktMembershipDiscountOption::class.java, emptySet(), "sktMembership")

  private val nullableCreditDiscountOptionAdapter: JsonAdapter<CreditDiscountOption?> =
      moshi.adapter(CreditDiscountOption::class.java, emptySet(), "credit")

  /**
   * Filled on the first fromJson call that needs defaults; volatile so a stored value is visible
   * to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RentalDiscountOption>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(RentalDiscountOption)"

  public override fun fromJson(reader: JsonReader): RentalDiscountOption {
    var type: DiscountType? = null
    var coupon: CouponDiscountOption? = null
    var sktMembership: SktMembershipDiscountOption? = null
    var credit: CreditDiscountOption? = null
    // Starts with every bit set. Reading coupon clears bit 1, sktMembership clears bit 2 and
    // credit clears bit 3, so any bit left set marks a parameter that should take its default;
    // type is required and has no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = discountTypeAdapter.fromJson(reader)
          // A JSON null for type fails here, while a missing type key fails later through
          // missingProperty.
          if (type == null) {
            throw Util.unexpectedNull("type", "type",
                reader)
          }
        }
        1 -> {
          coupon = nullableCouponDiscountOptionAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, so an explicit null replaces
          // the default instead of falling back to it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sktMembership = nullableSktMembershipDiscountOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          credit = nullableCreditDiscountOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // When all three optional keys were read, -1 with bits 1 to 3 cleared equals 0xfffffff1. If
    // only coupon was read, the mask is 0xfffffffd, so sktMembership and credit take their
    // defaults.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are provided, so use the full constructor
      return RentalDiscountOption(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        coupon = coupon,
        sktMembership = sktMembership,
        credit = credit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RentalDiscountOption::class.java.getDeclaredConstructor(DiscountType::class.java,
          CouponDiscountOption::class.java, SktMembershipDiscountOption::class.java,
          CreditDiscountOption::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
            }
      val constructorArgsArray = arrayOfNulls<Any>(6)
      constructorArgsArray[0] = type ?: throw Util.missingProperty("type", "type", reader)
      constructorArgsArray[1] = coupon
      constructorArgsArray[2] = sktMembership
      constructorArgsArray[3] = credit
      constructorArgsArray[4] = mask0
      // The final slot is the constructor's marker parameter, which is passed as null.
      constructorArgsArray[5] = null
      val result = localConstructor.newInstance(*constructorArgsArray)
      return result
    }
  }

  public override
      fun toJson(writer: JsonWriter, value_: RentalDiscountOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written, including null optional values, and a later fromJson of this output
    // clears all three mask bits.
    writer.beginObject()
    writer.name("type")
    discountTypeAdapter.toJson(writer, value_.type)

    writer.name("coupon")
    nullableCouponDiscountOptionAdapter.toJson(writer, value_.coupon)

    writer.name("sktMembership")
    nullableSktMembershipDiscountOptionAdapter.toJson(writer, value_.sktMembership)

    writer.name("credit")
    nullableCreditDiscountOptionAdapter.toJson(writer, value_.credit)

    writer.endObject()
  }
}
