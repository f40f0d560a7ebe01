/*
 * Converts SubscriptionView objects to and from JSON objects using Moshi, with one delegate
 * adapter per property type. fromJson reads the keys in any order into local nullable holders and
 * rejects a JSON null for any non-nullable property. It records in an integer mask which of the
 * three nullable properties (subscriptionInterval, benefitSections, nextPaymentAt) appeared, then
 * builds the result with either the normal constructor or a reflectively found constructor that
 * takes that mask. toJson writes all twelve properties in a fixed order. The constructor cache is
 * the only state that changes after the adapter is built.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

class SubscriptionViewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionView>() {
  /**
   * The position of each name here is the index that selectName returns, and the cases in fromJson
   * depend on it, so a name can only be inserted, removed or moved if those cases are renumbered
   * to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
      "productPrice", "subscriptionInterval", "earnedCreditAmount", "usedCouponDiscountAmount",
      "benefitSections", "state", "paymentSiteType", "connectState", "orderState",
      "nextPaymentAt", "refundable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  /**
   * The three Int properties share this one delegate, and "productPrice" is the name passed when
   * it is created.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productPrice")

  private val nullableIntervalAdapter: JsonAdapter<Interval?> =
      moshi.adapter(Interval::class.java, emptySet(), "subscriptionInterval")

  private val nullableListOfSubscriptionBenefitSectionViewAdapter:
      JsonAdapter<List<SubscriptionBenefitSectionView>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubscriptionBenefitSectionView::class.java), emptySet(), "benefitSections")

  private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> =
      moshi.adapter(SubscriptionState::class.java, emptySet(), "state")

  private val subscriptionPaymentSiteTypeAdapter: JsonAdapter<SubscriptionPaymentSiteType> =
      moshi.adapter(SubscriptionPaymentSiteType::class.java, emptySet(), "paymentSiteType")

  private val subscriptionConnectedStateAdapter: JsonAdapter<SubscriptionConnectedState> =
      moshi.adapter(SubscriptionConnectedState::class.java, emptySet(), "connectState")

  private val subscriptionOrderStateAdapter: JsonAdapter<SubscriptionOrderState> =
      moshi.adapter(SubscriptionOrderState::class.java, emptySet(), "orderState")

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> = moshi.adapter(Int64Value::class.java,
      emptySet(), "nextPaymentAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "refundable")

  /**
   * This starts null and is filled the first time fromJson needs the mask-taking constructor.
   * Volatile makes a stored reference visible to other threads. Two threads that both see null
   * just look the constructor up twice.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriptionView>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionView)"

  /**
   * Each property holder starts null. A later duplicate key overwrites an earlier value, and a
   * required key that never appears fails with missingProperty only after the whole object has
   * been read.
   */
  override fun fromJson(reader: JsonReader): SubscriptionView {
    var subscriptionId: String? = null
    var productPrice: Int? = null
    var subscriptionInterval: Interval? = null
    var earnedCreditAmount: Int? = null
    var usedCouponDiscountAmount: Int? = null
    var benefitSections: List<SubscriptionBenefitSectionView>? = null
    var state: SubscriptionState? = null
    var paymentSiteType: SubscriptionPaymentSiteType? = null
    var connectState: SubscriptionConnectedState? = null
    var orderState: SubscriptionOrderState? = null
    var nextPaymentAt: Int64Value? = null
    var refundable: Boolean? = null
    // All 32 bits start set, and each set bit marks a constructor parameter that was not read.
    // Cases 2, 5 and 10 clear bits 2, 5 and 10, which are the positions of those parameters in the
    // constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required property, a JSON null fails right away with unexpectedNull. This is a
        // different error from missingProperty, which is raised when the key is absent.
        0 -> {
          // subscriptionId
          subscriptionId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
        }
        1 -> {
          // productPrice
          productPrice = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productPrice", "productPrice", reader)
        }
        // The bit is cleared even when the JSON value is null, so an explicit null is passed
        // through as null and is not replaced.
        2 -> {
          // subscriptionInterval
          subscriptionInterval = nullableIntervalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // earnedCreditAmount
          earnedCreditAmount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("earnedCreditAmount", "earnedCreditAmount", reader)
        }
        // The key name is passed twice because Moshi's Util helpers take both the Kotlin property
        // name and the JSON name, and here they are the same.
        4 -> {
          // usedCouponDiscountAmount
          usedCouponDiscountAmount = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("usedCouponDiscountAmount", "usedCouponDiscountAmount",
                reader)
        }
        // This reads the list with an adapter built from List<SubscriptionBenefitSectionView>, so
        // each element goes through that element type's own adapter.
        5 -> {
          // benefitSections
          benefitSections = nullableListOfSubscriptionBenefitSectionViewAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // state
          state = subscriptionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
              "state", reader)
        }
        7 -> {
          // paymentSiteType
          paymentSiteType = subscriptionPaymentSiteTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("paymentSiteType", "paymentSiteType", reader)
        }
        8 -> {
          // connectState
          connectState = subscriptionConnectedStateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("connectState", "connectState", reader)
        }
        9 -> {
          // orderState
          orderState = subscriptionOrderStateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderState", "orderState", reader)
        }
        // The mask bit for nextPaymentAt, bit 10, is cleared here. This is the same kind of step
        // as cases 2 and 5.
        10 -> {
          // nextPaymentAt
          nextPaymentAt = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // refundable
          refundable = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("refundable", "refundable", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader in line with the object, so
          // unknown keys are ignored and do not cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffbdb is -1 with bits 2, 5 and 10 cleared, meaning all three nullable keys were
    // present. Example: if nextPaymentAt is missing, the mask is 0xffffffdb, which does not match,
    // so the reflective branch runs with bit 10 still set.
    if (mask0 == 0xfffffbdb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubscriptionView(
          subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
              "subscriptionId", reader),
          productPrice = productPrice ?: throw Util.missingProperty("productPrice",
              "productPrice", reader),
          subscriptionInterval = subscriptionInterval,
          earnedCreditAmount = earnedCreditAmount ?: throw Util.missingProperty("earnedCreditAmount",
              "earnedCreditAmount", reader),
          usedCouponDiscountAmount = usedCouponDiscountAmount ?: throw Util.missingProperty("usedCouponDiscountAmount",
              "usedCouponDiscountAmount", reader),
          benefitSections = benefitSections,
          state = state ?: throw Util.missingProperty("state", "state", reader),
          paymentSiteType = paymentSiteType ?: throw Util.missingProperty("paymentSiteType",
              "paymentSiteType", reader),
          connectState = connectState ?: throw Util.missingProperty("connectState",
              "connectState", reader),
          orderState = orderState ?: throw Util.missingProperty("orderState", "orderState",
              reader),
          nextPaymentAt = nextPaymentAt,
          refundable = refundable ?: throw Util.missingProperty("refundable", "refundable",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SubscriptionView> = this.constructorRef ?:
          SubscriptionView::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Interval::class.java, Int::class.java, Int::class.java, List::class.java,
          SubscriptionState::class.java, SubscriptionPaymentSiteType::class.java,
          SubscriptionConnectedState::class.java, SubscriptionOrderState::class.java,
          Int64Value::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the getDeclaredConstructor signature above. The mask and a
      // null marker are passed last. Set mask bits tell the Kotlin synthetic constructor to use
      // the defaults for the properties that were absent.
      return localConstructor.newInstance(
          subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
          productPrice ?: throw Util.missingProperty("productPrice", "productPrice", reader),
          subscriptionInterval,
          earnedCreditAmount ?: throw Util.missingProperty("earnedCreditAmount", "earnedCreditAmount", reader),
          usedCouponDiscountAmount ?: throw Util.missingProperty("usedCouponDiscountAmount",
              "usedCouponDiscountAmount", reader),
          benefitSections,
          state ?: throw Util.missingProperty("state", "state", reader),
          paymentSiteType ?: throw Util.missingProperty("paymentSiteType", "paymentSiteType",
              reader),
          connectState ?: throw Util.missingProperty("connectState", "connectState", reader),
          orderState ?: throw Util.missingProperty("orderState", "orderState", reader),
          nextPaymentAt,
          refundable ?: throw Util.missingProperty("refundable", "refundable", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null top-level value is rejected. Callers that need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SubscriptionView?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The names are written in declaration order. Nullable properties are passed straight to their
    // delegates, so whether a null is emitted is left to the delegate and the writer.
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.name("productPrice")
    intAdapter.toJson(writer, value.productPrice)
    writer.name("subscriptionInterval")
    nullableIntervalAdapter.toJson(writer, value.subscriptionInterval)
    writer.name("earnedCreditAmount")
    intAdapter.toJson(writer, value.earnedCreditAmount)
    writer.name("usedCouponDiscountAmount")
    intAdapter.toJson(writer, value.usedCouponDiscountAmount)
    writer.name("benefitSections")
    nullableListOfSubscriptionBenefitSectionViewAdapter.toJson(writer, value.benefitSections)
    writer.name("state")
    subscriptionStateAdapter.toJson(writer, value.state)
    writer.name("paymentSiteType")
    subscriptionPaymentSiteTypeAdapter.toJson(writer, value.paymentSiteType)
    writer.name("connectState")
    subscriptionConnectedStateAdapter.toJson(writer, value.connectState)
    writer.name("orderState")
    subscriptionOrderStateAdapter.toJson(writer, value.orderState)
    writer.name("nextPaymentAt")
    nullableInt64ValueAdapter.toJson(writer, value.nextPaymentAt)
    writer.name("refundable")
    booleanAdapter.toJson(writer, value.refundable)
    writer.endObject()
  }
}
