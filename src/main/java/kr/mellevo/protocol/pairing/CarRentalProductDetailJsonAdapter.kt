/*
 * Converts CarRentalProductDetail objects to and from JSON with Moshi. Each property is handled by
 * a child adapter that is looked up once from the Moshi instance when this adapter is built.
 * fromJson matches keys by their index in a fixed name table and keeps each value in a local
 * variable. It also records in a bit mask which defaultable properties were present. That mask
 * decides between a direct constructor call and a reflective call to the defaults constructor,
 * which is cached in a volatile field. toJson writes all twelve properties in the table's order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CarRentalProductDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarRentalProductDetail>() {
  /**
   * selectName returns the position of a matched key in this table. The when-branches and mask
   * bits in fromJson are keyed to these positions, which also match the constructor's parameter
   * order, so the entries must not be reordered on their own.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("car", "title", "pseudoLocation", "openingHours", "pricePerDay",
      "discountItem", "description", "descriptionUrl", "summary", "links", "serviceGuideUrl",
      "customerCenterUrl")

  private val nullableCarAdapter: JsonAdapter<Car?> = moshi.adapter(Car::class.java, emptySet(), "car")

  /**
   * One String adapter is shared by title, description, descriptionUrl, summary, serviceGuideUrl
   * and customerCenterUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullablePseudoLocationAdapter: JsonAdapter<PseudoLocation?> =
      moshi.adapter(PseudoLocation::class.java, emptySet(), "pseudoLocation")

  private val nullableServiceOpeningHoursAdapter: JsonAdapter<ServiceOpeningHours?> =
      moshi.adapter(ServiceOpeningHours::class.java, emptySet(), "openingHours")

  /**
   * This adapter is resolved for the primitive int type, so pricePerDay is read as a plain number.
   * A JSON null for it is rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pricePerDay")

  private val nullableDiscountItemAdapter: JsonAdapter<DiscountItem?> =
      moshi.adapter(DiscountItem::class.java, emptySet(), "discountItem")

  /**
   * newParameterizedType builds the List<UrlLink> type, so each list entry is read and written
   * with the UrlLink adapter.
   */
  private val nullableListOfUrlLinkAdapter: JsonAdapter<List<UrlLink>?> =
      moshi.adapter(newParameterizedType(List::class.java, UrlLink::class.java), emptySet(),
      "links")

  @Volatile
  private var constructorRef: Constructor<CarRentalProductDetail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CarRentalProductDetail)"

  /**
   * Properties not seen in the object stay null until the checks after the loop.
   */
  override fun fromJson(reader: JsonReader): CarRentalProductDetail {
    var car: Car? = null
    var title: String? = null
    var pseudoLocation: PseudoLocation? = null
    var openingHours: ServiceOpeningHours? = null
    var pricePerDay: Int? = null
    var discountItem: DiscountItem? = null
    var description: String? = null
    var descriptionUrl: String? = null
    var summary: String? = null
    var links: List<UrlLink>? = null
    var serviceGuideUrl: String? = null
    var customerCenterUrl: String? = null
    // Starts with all 32 bits set, and bit i stands for constructor parameter i. Each defaultable
    // property clears its bit when its key appears, even if the value is JSON null. An explicit
    // null is therefore passed as null rather than replaced by the default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          car = nullableCarAdapter.fromJson(reader)
          // Clears bit 0, because car is parameter 0.
          mask = mask and 0xfffffffe.toInt()
        }
        // Required properties use no mask bit. An explicit JSON null throws here, and an absent
        // key throws missingProperty after the loop. A repeated key overwrites the earlier value.
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        2 -> {
          pseudoLocation = nullablePseudoLocationAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          openingHours = nullableServiceOpeningHoursAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> pricePerDay = intAdapter.fromJson(reader) ?: throw unexpectedNull("pricePerDay",
            "pricePerDay", reader)
        5 -> {
          discountItem = nullableDiscountItemAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        7 -> descriptionUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("descriptionUrl",
            "descriptionUrl", reader)
        8 -> summary = stringAdapter.fromJson(reader) ?: throw unexpectedNull("summary", "summary",
            reader)
        9 -> {
          links = nullableListOfUrlLinkAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> serviceGuideUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "serviceGuideUrl", "serviceGuideUrl", reader)
        11 -> customerCenterUrl = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("customerCenterUrl", "customerCenterUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffdd2 is -1 with bits 0, 2, 3, 5 and 9 cleared, meaning car, pseudoLocation,
    // openingHours, discountItem and links were all present. Only then can every argument be
    // passed directly. For example, if only links is absent, mask ends as 0xffffffd2 with bit 9
    // still set, so the else branch runs and links gets its default.
    if (mask == 0xfffffdd2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return CarRentalProductDetail(
          car = car,
          title = title ?: throw missingProperty("title", "title", reader),
          pseudoLocation = pseudoLocation,
          openingHours = openingHours,
          pricePerDay = pricePerDay ?: throw missingProperty("pricePerDay", "pricePerDay", reader),
          discountItem = discountItem,
          description = description ?: throw missingProperty("description", "description", reader),
          descriptionUrl = descriptionUrl ?: throw missingProperty("descriptionUrl",
              "descriptionUrl", reader),
          summary = summary ?: throw missingProperty("summary", "summary", reader),
          links = links,
          serviceGuideUrl = serviceGuideUrl ?: throw missingProperty("serviceGuideUrl",
              "serviceGuideUrl", reader),
          customerCenterUrl = customerCenterUrl ?: throw missingProperty("customerCenterUrl",
              "customerCenterUrl", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CarRentalProductDetail> = this.constructorRef ?:
          CarRentalProductDetail::class.java.getDeclaredConstructor(Car::class.java, String::class.java,
          PseudoLocation::class.java, ServiceOpeningHours::class.java, Int::class.javaPrimitiveType,
          DiscountItem::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes the twelve values, then the mask and a marker. A set mask
      // bit makes it ignore the passed argument and use that parameter's default, so the nulls in
      // omitted slots are discarded. Required properties are still checked and throw
      // missingProperty if absent.
      return localConstructor.newInstance(
          car,
          title ?: throw missingProperty("title", "title", reader),
          pseudoLocation,
          openingHours,
          pricePerDay ?: throw missingProperty("pricePerDay", "pricePerDay", reader),
          discountItem,
          description ?: throw missingProperty("description", "description", reader),
          descriptionUrl ?: throw missingProperty("descriptionUrl", "descriptionUrl", reader),
          summary ?: throw missingProperty("summary", "summary", reader),
          links,
          serviceGuideUrl ?: throw missingProperty("serviceGuideUrl", "serviceGuideUrl", reader),
          customerCenterUrl ?: throw missingProperty("customerCenterUrl", "customerCenterUrl",
              reader),
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CarRentalProductDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, and nullable properties are handed to their nullable adapters even
    // when null. The output therefore carries all twelve names in the same order as the options
    // table.
    writer.name("car")
    nullableCarAdapter.toJson(writer, value_.car)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("pseudoLocation")
    nullablePseudoLocationAdapter.toJson(writer, value_.pseudoLocation)
    writer.name("openingHours")
    nullableServiceOpeningHoursAdapter.toJson(writer, value_.openingHours)
    writer.name("pricePerDay")
    intAdapter.toJson(writer, value_.pricePerDay)
    writer.name("discountItem")
    nullableDiscountItemAdapter.toJson(writer, value_.discountItem)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("descriptionUrl")
    stringAdapter.toJson(writer, value_.descriptionUrl)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("links")
    nullableListOfUrlLinkAdapter.toJson(writer, value_.links)
    writer.name("serviceGuideUrl")
    stringAdapter.toJson(writer, value_.serviceGuideUrl)
    writer.name("customerCenterUrl")
    stringAdapter.toJson(writer, value_.customerCenterUrl)
    writer.endObject()
  }
}
