/*
 * Reads and writes PromotionBanner as a JSON object with six named properties, handing each value
 * to an adapter taken from the given Moshi instance. fromJson matches names against the options
 * table, and the index returned picks the branch and the adapter. Title, description, deepLink and
 * type must be present and non-null; image and button may be absent or null. An int bitmask
 * records which of those two arrived and chooses between the primary constructor and a defaults
 * constructor found by reflection and cached. toJson writes all six names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.ImageFileDTO

class PromotionBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionBanner>() {
  /**
   * Order matters: selectName returns the index into this list, and indices 2 and 4 also match the
   * bit positions cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("title", "description", "image", "deepLink", "button", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  private val nullableImageFileDTOAdapter: JsonAdapter<ImageFileDTO?> =
      moshi.adapter(ImageFileDTO::class.java, setOf(), "image")

  private val nullableBannerButtonAdapter: JsonAdapter<BannerButton?> =
      moshi.adapter(BannerButton::class.java, setOf(), "button")

  private val typeAdapter: JsonAdapter<PromotionBanner.Type> =
      moshi.adapter(PromotionBanner.Type::class.java, setOf(), "type")

  /**
   * Looked up on first use by the defaults path and kept so later reads skip reflection; volatile
   * so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<PromotionBanner>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PromotionBanner").append(')')
  }

  override fun fromJson(reader: JsonReader): PromotionBanner {
    reader.beginObject()
    // Bits stay set for every optional property that was not read.
    var mask0 = -1
    var title: String? = null
    var description: String? = null
    var image: ImageFileDTO? = null
    var deepLink: String? = null
    var button: BannerButton? = null
    var type: PromotionBanner.Type? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once; an absent name is caught after the loop by
        // missingProperty.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> {
          image = nullableImageFileDTOAdapter.fromJson(reader)
          // Clears bit 2 (value 4); an explicit JSON null also clears it, so null is passed
          // instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
            "deepLink", reader)
        4 -> {
          button = nullableBannerButtonAdapter.fromJson(reader)
          // Clears bit 4 (value 16) for button, under the same rule as image.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional bits cleared: -1 with 4 and 16 removed gives 0xffffffeb, so every value is
    // known and the primary constructor is used. If only image was read, the mask stays 0xfffffffb
    // and control falls through.
    if (mask0 == 0xffffffeb.toInt()) {
      return PromotionBanner(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description", reader),
          image = image,
          deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader),
          button = button,
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
    }
    // Optional properties were missing, so the defaults come from the synthetic constructor.
    val localConstructor: Constructor<PromotionBanner> = this.constructorRef
        ?: PromotionBanner::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, ImageFileDTO::class.java, String::class.java,
            BannerButton::class.java, PromotionBanner.Type::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        image,
        deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader),
        button,
        type ?: throw Util.missingProperty("type", "type", reader),
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("image")
    nullableImageFileDTOAdapter.toJson(writer, value_.image)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.name("button")
    nullableBannerButtonAdapter.toJson(writer, value_.button)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
