/*
 * Converts CarRentalBanner to and from a Moshi JSON object. fromJson collects fields by name and
 * records which defaulted properties appeared in a bitmask. It then builds the object directly
 * when both optional fields were present, or otherwise through the reflective defaults
 * constructor, whose lookup is cached in constructorRef. toJson always emits all five names in
 * declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.ImageFileDTO
import kr.mellevo.protocol.Int32Value
import java.lang.reflect.Constructor

class CarRentalBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarRentalBanner>() {

  /**
   * The index of each name here is the value selectName returns, so this order must match the when
   * branches 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "deepLink", "discountPrice", "adImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter(Int32Value::class.java, emptySet(), "discountPrice")

  private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, emptySet(), "adImage")

  /**
   * Caches the reflective constructor after its first lookup. Concurrent first calls may each look
   * it up, but they store equivalent results.
   */
  @Volatile
  private var constructorRef: Constructor<CarRentalBanner>? = null


  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(CarRentalBanner)" ) }


  override fun fromJson(reader: JsonReader): CarRentalBanner {
    var title: String? = null
    var description: String? = null
    var deepLink: String? = null
    var discountPrice: Int32Value? = null
    var adImage: ImageFileDTO? = null
    // Every bit starts set, and a set bit tells the synthetic constructor to use the default for
    // the parameter at that index. Reading a field clears its bit.
    var mask: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but JSON-null required string fails here with unexpectedNull. An absent one
          // fails later with missingProperty.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        2 -> {
          deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
              "deepLink", reader)
        }
        3 -> {
          discountPrice = nullableInt32ValueAdapter.fromJson(reader)
          // Clears bit 3 (value 8), which is discountPrice's parameter index. An explicit JSON
          // null still counts as present.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          adImage = nullableImageFileDTOAdapter.fromJson(reader)
          // Clears bit 4 (value 16) for adImage, parameter index 4.
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is all ones minus 8 and 16, meaning both optional fields were seen. If only
    // discountPrice arrived, mask is 0xfffffff7, so this check fails and adImage gets its default
    // reflectively.
    if (mask == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarRentalBanner(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description", reader),
          deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader),
          discountPrice = discountPrice,
          adImage = adImage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CarRentalBanner> = this.constructorRef ?:
          CarRentalBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int32Value::class.java, ImageFileDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required strings are checked first. The mask and a null marker then complete the
      // synthetic constructor's parameter list.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader),
          discountPrice,
          adImage,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarRentalBanner?) {
    if (value_ == null) {
      // Null is rejected outright, so callers must use nullSafe() for nullable banners.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    // Optional values are always written through their adapters, so an absent value is emitted as
    // an explicit entry rather than omitted.
    writer.name("discountPrice")
    nullableInt32ValueAdapter.toJson(writer, value_.discountPrice)
    writer.name("adImage")
    nullableImageFileDTOAdapter.toJson(writer, value_.adImage)
    writer.endObject()
  }
}
