/*
 * Converts CarRentalProductSummary objects to and from JSON objects with Moshi. Each of the seven
 * properties goes through a nested adapter that is fetched once from the Moshi instance at
 * construction. Reading matches keys against a prebuilt options table and collects values in
 * locals. It also tracks, in a bitmask, which defaulted properties were seen. The mask then picks
 * either the plain constructor or Kotlin's synthetic default-arguments constructor, which is found
 * by reflection and cached. Writing always emits all seven keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ImageFileDTO
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Member

@Suppress("unused")
class CarRentalProductSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarRentalProductSummary>() {

  /**
   * Key order here sets the indexes that selectName returns, so it must match the branches in
   * fromJson; keys not in this list come back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "carId", "title", "pseudoLocation", "pricePerDay", "discountItem", "owner",
    "defaultImage"
  )
  /**
   * One String adapter serves both carId and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "carId")
  private val nullablePseudoLocationAdapter: JsonAdapter<PseudoLocation?> =
      moshi.adapter(PseudoLocation::class.java, emptySet(), "pseudoLocation")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pricePerDay")
  private val nullableDiscountItemAdapter: JsonAdapter<DiscountItem?> =
      moshi.adapter(DiscountItem::class.java, emptySet(), "discountItem")
  private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
      emptySet(), "owner")
  private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, emptySet(), "defaultImage")

  @Volatile
  private var constructorRef: Constructor<CarRentalProductSummary>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CarRentalProductSummary").append(')') }

  override fun fromJson(reader: JsonReader): CarRentalProductSummary {
    var carId: String? = null
    var title: String? = null
    var pseudoLocation: PseudoLocation? = null
    var pricePerDay: Int? = null
    var discountItem: DiscountItem? = null
    var owner: Member? = null
    var defaultImage: ImageFileDTO? = null
    // Every bit starts set. Bits 2, 4, 5 and 6 (pseudoLocation, discountItem, owner, defaultImage)
    // are cleared as those keys are read, while the bits for required properties stay set.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, and its mask bit simply stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are dropped together with their values, so they are ignored instead
          // of failing the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          carId = stringAdapter.fromJson(reader)
          // A present carId holding JSON null fails here with unexpectedNull, while an absent
          // carId fails after the loop with missingProperty; title and pricePerDay follow the same
          // rule.
          if (carId == null) {
            throw Util.unexpectedNull("carId", "carId", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          pseudoLocation = nullablePseudoLocationAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pricePerDay = intAdapter.fromJson(reader)
          if (pricePerDay == null) {
            throw Util.unexpectedNull("pricePerDay", "pricePerDay", reader)
          }
        }
        4 -> {
          discountItem = nullableDiscountItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          owner = nullableMemberAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          defaultImage = nullableImageFileDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff8b is -1 with bits 2, 4, 5 and 6 cleared, so equality means every defaulted key
    // appeared. Example: a body lacking only discountItem leaves mask0 at 0xffffff9b, with bit 4
    // still set, and takes the reflective path.
    if (mask0 == 0xffffff8b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarRentalProductSummary(
        carId = carId ?: throw Util.missingProperty("carId", "carId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        pseudoLocation = pseudoLocation,
        pricePerDay = pricePerDay ?: throw Util.missingProperty("pricePerDay", "pricePerDay", reader),
        discountItem = discountItem,
        owner = owner,
        defaultImage = defaultImage
      )
    } else {
      // The synthetic constructor takes the seven properties, then the mask, whose set bits tell
      // Kotlin which parameters to default, then a marker argument that receives null.
      val localConstructor: Constructor<CarRentalProductSummary> = this.constructorRef ?:
          CarRentalProductSummary::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          PseudoLocation::class.java, Int::class.javaPrimitiveType,
          DiscountItem::class.java, Member::class.java, ImageFileDTO::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required properties are checked again here, because a missing one still leaves its local
      // null on this path too.
      return localConstructor.newInstance(
          carId ?: throw Util.missingProperty("carId", "carId", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          pseudoLocation,
          pricePerDay ?: throw Util.missingProperty("pricePerDay", "pricePerDay", reader),
          discountItem,
          owner,
          defaultImage,
          mask0,
          null
      )
    }
  }

  /**
   * Writes keys in the same order as the options table and hands nullable values to their adapters
   * unchanged; the root value itself must not be null.
   */
  override fun toJson(writer: JsonWriter, value_: CarRentalProductSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carId")
    stringAdapter.toJson(writer, value_.carId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("pseudoLocation")
    nullablePseudoLocationAdapter.toJson(writer, value_.pseudoLocation)
    writer.name("pricePerDay")
    intAdapter.toJson(writer, value_.pricePerDay)
    writer.name("discountItem")
    nullableDiscountItemAdapter.toJson(writer, value_.discountItem)
    writer.name("owner")
    nullableMemberAdapter.toJson(writer, value_.owner)
    writer.name("defaultImage")
    nullableImageFileDTOAdapter.toJson(writer, value_.defaultImage)
    writer.endObject()
  }
}
