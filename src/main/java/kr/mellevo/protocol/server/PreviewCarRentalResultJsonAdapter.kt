/*
 * Converts PreviewCarRentalResult to and from a JSON object with eleven keys, reading each through
 * a Moshi adapter for its type that is built once in the constructor. In fromJson, the keys
 * drivingFeePerKm, totalPrice and expiresAt must be present and non-null. Every other key may be
 * missing, and each one seen clears its bit in mask0. If any of those keys is missing, the object
 * is built through the Kotlin default-arguments constructor, which is found by reflection and
 * cached in constructorRef. toJson writes all eleven keys, including nulls, in the same order as
 * the options list.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.RentalPrice
import kr.mellevo.protocol.ServiceType

public class PreviewCarRentalResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewCarRentalResult>() {
  /**
   * The when branches in fromJson are numbered by position in this list, so reordering or
   * inserting a name shifts which branch and which mask bit each key uses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prices", "discounts",
      "discountGuide", "drivingFeePerKm", "totalPrice", "expiresAt", "regulations",
      "availableServiceTypes", "drivingFee", "carRentalBanner", "rentalReward")

  private val nullableListOfRentalPriceAdapter: JsonAdapter<List<RentalPrice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RentalPrice::class.java), emptySet(),
      "prices")

  private val nullableListOfRentalDiscountAdapter: JsonAdapter<List<RentalDiscount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RentalDiscount::class.java),
      emptySet(), "discounts")

  private val nullableRentalDiscountGuideAdapter: JsonAdapter<RentalDiscountGuide?> =
      moshi.adapter(RentalDiscountGuide::class.java, emptySet(), "discountGuide")

  /**
   * drivingFeePerKm and totalPrice share this one adapter, since both are non-null Int values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "drivingFeePerKm")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expiresAt")

  private val nullableListOfCarRentalRegulationAdapter: JsonAdapter<List<CarRentalRegulation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalRegulation::class.java),
      emptySet(), "regulations")

  private val nullableListOfServiceTypeAdapter: JsonAdapter<List<ServiceType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceType::class.java),
      emptySet(), "availableServiceTypes")

  private val nullableDrivingFeeAdapter: JsonAdapter<DrivingFee?> =
      moshi.adapter(DrivingFee::class.java, emptySet(), "drivingFee")

  private val nullableCarRentalBannerAdapter: JsonAdapter<CarRentalBanner?> =
      moshi.adapter(CarRentalBanner::class.java, emptySet(), "carRentalBanner")

  private val nullableRentalRewardAdapter: JsonAdapter<RentalReward?> =
      moshi.adapter(RentalReward::class.java, emptySet(), "rentalReward")

  /**
   * This holds the synthetic constructor after its first lookup; volatile makes the stored
   * reference visible across threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PreviewCarRentalResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PreviewCarRentalResult)"

  override fun fromJson(reader: JsonReader): PreviewCarRentalResult {
    var prices: List<RentalPrice>? = null
    var discounts: List<RentalDiscount>? = null
    var discountGuide: RentalDiscountGuide? = null
    var drivingFeePerKm: Int? = null
    var totalPrice: Int? = null
    var expiresAt: Long? = null
    var regulations: List<CarRentalRegulation>? = null
    var availableServiceTypes: List<ServiceType>? = null
    var drivingFee: DrivingFee? = null
    var carRentalBanner: CarRentalBanner? = null
    var rentalReward: RentalReward? = null
    // Bit i matches option index i and is cleared when that key is read, even as JSON null; bits
    // 3, 4 and 5 are never cleared because those properties have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          prices = nullableListOfRentalPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          discounts = nullableListOfRentalDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          discountGuide = nullableRentalDiscountGuideAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null here throws unexpectedNull, while an absent key is caught later
          // by missingProperty. If a key appears twice, the later value overwrites the earlier
          // one.
          drivingFeePerKm = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("drivingFeePerKm", "drivingFeePerKm", reader)
        }
        4 -> {
          totalPrice = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalPrice", "totalPrice", reader)
        }
        5 -> {
          expiresAt = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expiresAt", "expiresAt", reader)
        }
        6 -> {
          regulations = nullableListOfCarRentalRegulationAdapter.fromJson(reader)
          // The bits continue at 6 (0x40) because bits 3 to 5 are left to the required numeric
          // fields.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          availableServiceTypes = nullableListOfServiceTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          drivingFee = nullableDrivingFeeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          carRentalBanner = nullableCarRentalBannerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          rentalReward = nullableRentalRewardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped along with their whole value, nested objects included, so
          // extra fields in the JSON do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0, 1, 2 and 6 through 10 removes 0x7C7 from all ones, giving 0xfffff838; only
    // this value means every defaultable key was present and the primary constructor can run.
    return if (mask0 == 0xfffff838.toInt()) {
      PreviewCarRentalResult(
          prices = prices,
          discounts = discounts,
          discountGuide = discountGuide,
          drivingFeePerKm = drivingFeePerKm ?: throw
              Util.missingProperty("drivingFeePerKm", "drivingFeePerKm", reader),
          totalPrice = totalPrice ?: throw
              Util.missingProperty("totalPrice", "totalPrice", reader),
          expiresAt = expiresAt ?: throw
              Util.missingProperty("expiresAt", "expiresAt", reader),
          regulations = regulations,
          availableServiceTypes = availableServiceTypes,
          drivingFee = drivingFee,
          carRentalBanner = carRentalBanner,
          rentalReward = rentalReward
          )
    } else {
      // Example: JSON missing rentalReward ends with mask0 = 0xfffffc38, so bit 10 stays set and
      // this constructor applies rentalReward's default. The parameter list mirrors the eleven
      // properties, followed by the mask and the marker.
      val localConstructor: Constructor<PreviewCarRentalResult> = this.constructorRef ?:
          PreviewCarRentalResult::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, RentalDiscountGuide::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
          List::class.java, DrivingFee::class.java, CarRentalBanner::class.java,
          RentalReward::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter order of the constructor looked up above. The required
      // numbers are still checked, so an absent drivingFeePerKm throws before any object is
      // created.
      localConstructor.newInstance(
          prices,
          discounts,
          discountGuide,
          drivingFeePerKm ?: throw
              Util.missingProperty("drivingFeePerKm", "drivingFeePerKm", reader),
          totalPrice ?: throw
              Util.missingProperty("totalPrice", "totalPrice", reader),
          expiresAt ?: throw
              Util.missingProperty("expiresAt", "expiresAt", reader),
          regulations,
          availableServiceTypes,
          drivingFee,
          carRentalBanner,
          rentalReward,
          mask0,
          null
          )
    }
  }

  /**
   * Optional properties are written as JSON null rather than omitted, so the output always carries
   * all eleven keys; a null value_ itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: PreviewCarRentalResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prices")
    nullableListOfRentalPriceAdapter.toJson(writer, value_.prices)
    writer.name("discounts")
    nullableListOfRentalDiscountAdapter.toJson(writer, value_.discounts)
    writer.name("discountGuide")
    nullableRentalDiscountGuideAdapter.toJson(writer, value_.discountGuide)
    writer.name("drivingFeePerKm")
    intAdapter.toJson(writer, value_.drivingFeePerKm)
    writer.name("totalPrice")
    intAdapter.toJson(writer, value_.totalPrice)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.name("regulations")
    nullableListOfCarRentalRegulationAdapter.toJson(writer, value_.regulations)
    writer.name("availableServiceTypes")
    nullableListOfServiceTypeAdapter.toJson(writer, value_.availableServiceTypes)
    writer.name("drivingFee")
    nullableDrivingFeeAdapter.toJson(writer, value_.drivingFee)
    writer.name("carRentalBanner")
    nullableCarRentalBannerAdapter.toJson(writer, value_.carRentalBanner)
    writer.name("rentalReward")
    nullableRentalRewardAdapter.toJson(writer, value_.rentalReward)
    writer.endObject()
  }
}
