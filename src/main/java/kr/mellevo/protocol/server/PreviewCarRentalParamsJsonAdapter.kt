/*
 * Converts PreviewCarRentalParams to and from a JSON object with the keys itinerary, billing and
 * useRecommendedDiscountOptions, using one Moshi adapter per property type, each built once when
 * this adapter is created. fromJson keeps a bit mask of which defaultable keys appeared. When any
 * of them is absent, it builds the object through the Kotlin default-arguments constructor, which
 * it looks up by reflection and caches in constructorRef. toJson writes all three keys in a fixed
 * order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PreviewCarRentalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewCarRentalParams>() {
  /**
   * selectName returns an index into this list, so the order of these names must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary", "billing",
      "useRecommendedDiscountOptions")

  private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(Itinerary::class.java,
      emptySet(), "itinerary")

  private val nullableRentalBillingAdapter: JsonAdapter<RentalBilling?> =
      moshi.adapter(RentalBilling::class.java, emptySet(), "billing")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "useRecommendedDiscountOptions")

  /**
   * The cached synthetic constructor is volatile so other threads see it once it is set; two
   * concurrent first calls may each look it up, which gives the same constructor either way.
   */
  @Volatile
  private var constructorRef: Constructor<PreviewCarRentalParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PreviewCarRentalParams)"

  override fun fromJson(reader: JsonReader): PreviewCarRentalParams {
    var itinerary: Itinerary? = null
    var billing: RentalBilling? = null
    var useRecommendedDiscountOptions: Boolean? = null
    // All bits start set; reading itinerary clears bit 0 and reading billing clears bit 1, even
    // when the JSON value is null, so a bit still set later means that parameter takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itinerary = nullableItineraryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          billing = nullableRentalBillingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here throws instead of being stored, and this key gets no mask bit because
          // the property has no default and must always be supplied.
          useRecommendedDiscountOptions = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("useRecommendedDiscountOptions", "useRecommendedDiscountOptions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is the all-ones mask with bits 0 and 1 cleared, so it matches only when both
    // itinerary and billing were present and the primary constructor can be called directly.
    return if (mask0 == 0xfffffffc.toInt()) {
      PreviewCarRentalParams(
          itinerary = itinerary,
          billing = billing,
          useRecommendedDiscountOptions = useRecommendedDiscountOptions ?: throw
              Util.missingProperty("useRecommendedDiscountOptions", "useRecommendedDiscountOptions", reader)
          )
    } else {
      // Example: JSON with only itinerary and the boolean leaves mask0 at 0xfffffffe, so bit 1
      // tells this constructor to use billing's default; the trailing null fills the marker
      // parameter.
      val localConstructor: Constructor<PreviewCarRentalParams> = this.constructorRef ?:
          PreviewCarRentalParams::class.java.getDeclaredConstructor(Itinerary::class.java,
          RentalBilling::class.java, Boolean::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          itinerary,
          billing,
          useRecommendedDiscountOptions ?: throw
              Util.missingProperty("useRecommendedDiscountOptions", "useRecommendedDiscountOptions", reader),
          mask0,
          null
          )
    }
  }

  /**
   * Every key is written, including null values, in the same order each time; a null value_ throws
   * instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PreviewCarRentalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itinerary")
    nullableItineraryAdapter.toJson(writer, value_.itinerary)
    writer.name("billing")
    nullableRentalBillingAdapter.toJson(writer, value_.billing)
    writer.name("useRecommendedDiscountOptions")
    booleanAdapter.toJson(writer, value_.useRecommendedDiscountOptions)
    writer.endObject()
  }
}
