/*
 * Converts SearchPlacesParams to and from a JSON object with the keys keyword and location, using
 * Moshi's String and Location adapters for the values. fromJson tracks in an inverted bit mask
 * whether location appeared. It then builds the object through the primary constructor, or through
 * the Kotlin defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.Location
import java.lang.reflect.Constructor

public class SearchPlacesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPlacesParams>() {
  /**
   * selectName returns the index into these names, so 0 is keyword and 1 is location, and any
   * other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyword", "location")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "keyword")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<SearchPlacesParams>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchPlacesParams").append(')') }

  override fun fromJson(reader: JsonReader): SearchPlacesParams {
    var keyword: String? = null
    var location: Location? = null
    // All bits start set, and bit 1 (value 2) stands for location and is cleared once that key is
    // read, so a mask still at -1 means location must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for keyword is rejected here, while an absent keyword is rejected only
          // after the object ends.
          keyword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyword",
              "keyword", reader)
        }
        1 -> {
          location = nullableLocationAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"keyword":"cafe"} leaves the mask at -1, so the reflective branch passes -1 and
    // the constructor fills location from its declared default.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchPlacesParams(
        keyword = keyword ?: throw Util.missingProperty("keyword", "keyword", reader),
        location = location
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchPlacesParams> =
          this.constructorRef ?:
          SearchPlacesParams::class.java.getDeclaredConstructor(String::class.java,
          Location::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        keyword ?: throw Util.missingProperty("keyword", "keyword", reader),
        location,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchPlacesParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keyword")
    stringAdapter.toJson(writer, value_.keyword)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
