/*
 * Converts BannerAdWithOrder to and from a JSON object with the keys id, imageUrl, link, texts and
 * order, giving each value to a Moshi adapter fetched once when the adapter is built. fromJson
 * reads keys in any order, skips unknown ones and uses a bit mask to record whether texts
 * appeared. It then builds the object with the primary constructor, or with Kotlin's
 * default-argument constructor found by reflection and cached. toJson writes all five keys in a
 * fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class BannerAdWithOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerAdWithOrder>() {
  /**
   * Key order here fixes the indexes that selectName returns below: 0 for id through 4 for order,
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "link", "texts",
      "order")

  /**
   * One String adapter serves id, imageUrl and link; the last argument only names the property in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfBannerTextAdapter: JsonAdapter<List<BannerText>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerText::class.java),
      emptySet(), "texts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "order")

  /**
   * Caches the reflective constructor so the lookup usually runs once per adapter; threads that
   * race each do the same lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BannerAdWithOrder>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BannerAdWithOrder)"

  override fun fromJson(reader: JsonReader): BannerAdWithOrder {
    reader.beginObject()
    // All bits set means every defaulted parameter takes its default; only bit 3 (value 8), for
    // the fourth parameter texts, is cleared below.
    var mask0 = -1
    var id: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var texts: List<BannerText>? = null
    var order: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key throws at once, while a repeated key just overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        2 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        3 -> {
          // An explicit JSON null still counts as present, so texts becomes null instead of taking
          // its default.
          texts = nullableListOfBannerTextAdapter.fromJson(reader)
          // Clear the default-value bit for 'texts'
          mask0 = -9
        }
        4 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
      }
    }
    reader.endObject()
    // All defaulted properties were present: use the primary constructor directly
    if (mask0 == -9) {
      @Suppress("UNCHECKED_CAST")
      return BannerAdWithOrder(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        texts = texts,
        order = order ?: throw Util.missingProperty("order", "order", reader)
      )
    } else {
      // Example: {"id":"a","imageUrl":"b","link":"c","order":2} leaves mask0 at -1, so this path
      // runs. The parameter types must match the synthetic constructor: the five properties, one
      // int mask, then the marker.
      val localConstructor: Constructor<BannerAdWithOrder> =
          this.constructorRef ?: BannerAdWithOrder::class.java.getDeclaredConstructor(
          String::class.java, 
          String::class.java, 
          String::class.java, 
          List::class.java, 
          Int::class.javaPrimitiveType, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing required key throws before the constructor runs; the set bit 3 tells it to
      // ignore the null texts and apply the declared default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
          link ?: throw Util.missingProperty("link", "link", reader),
          texts,
          order ?: throw Util.missingProperty("order", "order", reader),
          mask0,
           /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BannerAdWithOrder?) {
    // This adapter never writes a JSON null for the whole object, so a null value throws here.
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
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
