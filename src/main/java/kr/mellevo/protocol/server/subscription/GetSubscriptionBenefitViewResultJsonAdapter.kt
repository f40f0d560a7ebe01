/*
 * Converts GetSubscriptionBenefitViewResult to and from a JSON object with four fields, using
 * per-type adapters fetched from Moshi once at construction. The three scalar fields are required
 * and non-null, while benefits may be null or absent. fromJson records the absence of benefits in
 * a bit mask, which chooses between the primary constructor and a cached reflective constructor
 * that fills in defaults.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetSubscriptionBenefitViewResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSubscriptionBenefitViewResult>() {
  /**
   * Name order here fixes the indices that selectName returns in fromJson, 0 for isGivenBenefits
   * through 3 for benefits, so the when branches must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isGivenBenefits",
      "earnedCreditAmount", "usedCouponDiscountAmount", "benefits")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isGivenBenefits")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "earnedCreditAmount")

  private val nullableListOfSubscriptionProductBenefitViewAdapter: JsonAdapter<List<SubscriptionProductBenefitView>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionProductBenefitView::class.java), emptySet(), "benefits")

  /**
   * Set on the first fromJson call that needs defaults; concurrent first calls may each look it up
   * and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GetSubscriptionBenefitViewResult>? = null

  /**
   * Capacity 54 is exactly the length of the result: 21 characters of prefix, 32 of the type name
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetSubscriptionBenefitViewResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetSubscriptionBenefitViewResult {
    reader.beginObject()
    var isGivenBenefits: Boolean? = null
    var earnedCreditAmount: Int? = null
    var usedCouponDiscountAmount: Int? = null
    var benefits: List<SubscriptionProductBenefitView>? = null
    // Bit i stands for constructor parameter i, and a set bit means absent; starting at -1 marks
    // all of them absent, and only bit 3 for benefits is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value, and a JSON null for a required field
        // throws at once.
        0 -> isGivenBenefits = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isGivenBenefits", "isGivenBenefits", reader)
        1 -> earnedCreditAmount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("earnedCreditAmount", "earnedCreditAmount", reader)
        2 -> usedCouponDiscountAmount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("usedCouponDiscountAmount", "usedCouponDiscountAmount", reader)
        3 -> {
          // An explicit JSON null is kept as null and still counts as present, so the default does
          // not replace it.
          benefits = nullableListOfSubscriptionProductBenefitViewAdapter.fromJson(reader)
          // "benefits" has a default value; clear its bit once it was read.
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
    // Example: if benefits was read, -1 and 0xfffffff7 gives 0xfffffff7 and this branch runs; if
    // it was absent, mask0 stays -1.
    if (mask0 == 0xfffffff7.toInt()) {
      // Every defaulted parameter was present, so the primary constructor can be used.
      return GetSubscriptionBenefitViewResult(
          isGivenBenefits = isGivenBenefits ?: throw
              Util.missingProperty("isGivenBenefits", "isGivenBenefits", reader),
          earnedCreditAmount = earnedCreditAmount ?: throw
              Util.missingProperty("earnedCreditAmount", "earnedCreditAmount", reader),
          usedCouponDiscountAmount = usedCouponDiscountAmount ?: throw
              Util.missingProperty("usedCouponDiscountAmount", "usedCouponDiscountAmount", reader),
          benefits = benefits
      )
    } else {
      // Otherwise go through the synthetic constructor so absent parameters get their defaults.
      val localConstructor: Constructor<GetSubscriptionBenefitViewResult> = this.constructorRef ?:
          GetSubscriptionBenefitViewResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 3 set in mask0 tells the synthetic constructor to substitute the benefits default, and
      // absent required fields still throw missingProperty.
      return localConstructor.newInstance(
          isGivenBenefits ?: throw
              Util.missingProperty("isGivenBenefits", "isGivenBenefits", reader),
          earnedCreditAmount ?: throw
              Util.missingProperty("earnedCreditAmount", "earnedCreditAmount", reader),
          usedCouponDiscountAmount ?: throw
              Util.missingProperty("usedCouponDiscountAmount", "usedCouponDiscountAmount", reader),
          benefits,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetSubscriptionBenefitViewResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isGivenBenefits")
    booleanAdapter.toJson(writer, value_.isGivenBenefits)
    writer.name("earnedCreditAmount")
    intAdapter.toJson(writer, value_.earnedCreditAmount)
    writer.name("usedCouponDiscountAmount")
    intAdapter.toJson(writer, value_.usedCouponDiscountAmount)
    writer.name("benefits")
    nullableListOfSubscriptionProductBenefitViewAdapter.toJson(writer, value_.benefits)
    writer.endObject()
  }
}
