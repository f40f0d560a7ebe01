/*
 * Converts BannerAd to and from a JSON object by hand. It reads fields by name in any order and
 * writes them in a fixed order. Parsing collects each field into a local, then builds the object
 * in one of two ways. It uses the plain constructor when every field was read. When texts was
 * absent, it uses a reflectively found constructor that applies the Kotlin default. The id,
 * imageUrl and link fields must be present and non-null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerAdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerAd>() {
  /**
   * The indices 0 to 3 here are what selectName returns and what the when branches in fromJson
   * match, while -1 means a name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "link", "texts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfBannerTextAdapter: JsonAdapter<List<BannerText>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerText::class.java), emptySet(),
      "texts")

  /**
   * Set by the first fromJson call that needs defaults and reused after that, and volatile so
   * other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<BannerAd>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BannerAd").append(')') }

  override fun fromJson(reader: JsonReader): BannerAd {
    var id: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var texts: List<BannerText>? = null
    // A set bit n means constructor parameter n was not read and should take its default, and only
    // bit 3, for texts, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, while a missing key is reported only after the
          // object has ended.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }
        2 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        }
        3 -> {
          texts = nullableListOfBannerTextAdapter.fromJson(reader)
          // Clearing bit 3 marks texts as supplied, even when the JSON value was null.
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
    // With texts present, mask0 is 0xfffffff7 and the plain constructor is used; without texts it
    // stays -1 and texts falls back to its default of null.
    if (mask0 == 0xfffffff7.toInt()) {
      return BannerAd(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        texts = texts
      )
    } else {
      // The extra int and marker parameters select the default-argument constructor, whose mask
      // tells it to use the default for texts.
      val localConstructor = this.constructorRef ?: BannerAd::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          link ?: throw Util.missingProperty("link", "link", reader),
          texts,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused rather than written, and the four names are always emitted in the same
   * order.
   */
  override fun toJson(writer: JsonWriter, value_: BannerAd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("texts")
    nullableListOfBannerTextAdapter.toJson(writer, value_.texts)
    writer.endObject()
  }
}
