/*
 * Converts GetCurrentCarRentalViewsResult to and from a JSON object with one "views" key. Reading
 * walks the object, matches keys against the options table, and hands the list to a delegate
 * adapter built from the Moshi instance. A bit mask records whether the key appeared and picks
 * between the plain constructor and the cached default-filling one. Writing names the key and
 * passes the list, null included, to the delegate.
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
internal class GetCurrentCarRentalViewsResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCurrentCarRentalViewsResult>() {
  /**
   * Index 0 from selectName means "views"; -1 means any other key, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("views")

  private val nullableListOfCarRentalViewAdapter: JsonAdapter<List<CarRentalView>?> =
    moshi.adapter<List<CarRentalView>?>(Types.newParameterizedType(List::class.java,
        CarRentalView::class.java), emptySet(), "views")

  @Volatile
  private var constructorRef: Constructor<GetCurrentCarRentalViewsResult>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetCurrentCarRentalViewsResult").append(')') }

  override fun fromJson(reader: JsonReader): GetCurrentCarRentalViewsResult {
    var views: List<CarRentalView>? = null
    // Bit 0 set means "views" was absent; reading the key clears it, so {"views":[]} leaves
    // 0xfffffffe and {} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          views = nullableListOfCarRentalViewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only an absent key reaches the else branch, where the mask tells the constructor to use the
    // property default.
    when (mask0) {
      0xfffffffe.toInt() -> {
        return GetCurrentCarRentalViewsResult(
          views = views
        )
      }
      else -> {
        // Defaults are applied through the synthetic constructor, looked up once and cached
        val localConstructor: Constructor<GetCurrentCarRentalViewsResult> = this.constructorRef ?:
            GetCurrentCarRentalViewsResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
          views,
          mask0,
          null
        )
      }
    }
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GetCurrentCarRentalViewsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("views")
    nullableListOfCarRentalViewAdapter.toJson(writer, value_.views)
    writer.endObject()
  }
}
