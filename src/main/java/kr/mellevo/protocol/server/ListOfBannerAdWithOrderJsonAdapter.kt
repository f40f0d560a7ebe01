/*
 * Converts a ListOfBannerAdWithOrder to and from a JSON object whose only recognised key,
 * "bannerAds", is handed to a Moshi adapter for a nullable list of BannerAdWithOrder. fromJson
 * matches each name against a prebuilt options table and uses an int bit mask to record whether
 * the key appeared. It then calls the normal constructor or a reflectively found constructor that
 * takes the mask. That constructor is looked up once and kept in a volatile field reused by later
 * calls.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListOfBannerAdWithOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListOfBannerAdWithOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bannerAds")

  private val nullableListOfBannerAdWithOrderAdapter:
      JsonAdapter<List<BannerAdWithOrder>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BannerAdWithOrder::class.java), emptySet(), "bannerAds")

  @Volatile
  private var constructorRef: Constructor<ListOfBannerAdWithOrder>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ListOfBannerAdWithOrder").append(')')
  }


  override fun fromJson(reader: JsonReader): ListOfBannerAdWithOrder {
    var bannerAds: List<BannerAdWithOrder>? = null
    // Starts with all bits set; a bit still set at the end means that constructor parameter was
    // absent and its default must be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "bannerAds" key overwrites the earlier value, so the last occurrence wins.
          bannerAds = nullableListOfBannerAdWithOrderAdapter.fromJson(reader)
          // Clears bit 0 (-1 and 0xfffffffe gives -2), even when the JSON value is an explicit
          // null, so a present null overrides the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -2 only when "bannerAds" was read; a missing key leaves it at -1 and takes
    // the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ListOfBannerAdWithOrder(
              bannerAds
              )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ListOfBannerAdWithOrder> = this.constructorRef ?:
          ListOfBannerAdWithOrder::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Two threads can both miss the cache; each then repeats the lookup and stores an
          // equivalent constructor.
          this.constructorRef = it
      }
      // Bit 0 is still set here, so the constructor ignores the passed null and applies the class
      // default for bannerAds; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          bannerAds,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ListOfBannerAdWithOrder?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannerAds")
    nullableListOfBannerAdWithOrderAdapter.toJson(writer, value.bannerAds)
    writer.endObject()
  }
}
